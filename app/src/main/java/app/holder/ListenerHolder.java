package app.holder;

public final class ListenerHolder {

    /**
     * A single static listener shared by every caller; it is null until assigned, and each
     * assignment replaces it.
     */
    public static Listener provider;

    public interface Listener {
        String getId();

        String getVersion();

        void onError();

        void onStart();

        void onStop();

        /** Whether this is a debug build (crash reporting then runs in development mode). */
        boolean isDebug();

        /** The product name the client reports itself under. */
        String getProduct();

        /** Reports a failure seen outside a request (e.g. a request class with no packet type). */
        default void report() {
            onError();
        }
    }
}
