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
}
