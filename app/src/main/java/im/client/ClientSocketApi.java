package im.client;

public interface ClientSocketApi {
    boolean isConnected();

    void notifyStatus(String groupId, boolean isMobile);


    final class ClientSocketHolder {
        /**
         * A mutable static with no synchronization; it stays null until something assigns it.
         */
        public static ClientSocketApi instance;
    }

    /**
     * The same socket under the name the match screens read it by ({@code managerEx}); ClientManager
     * sets it together with {@link ClientSocketHolder#instance}.
     */
    final class Holder {
        public static ClientSocketApi instance;
    }
}
