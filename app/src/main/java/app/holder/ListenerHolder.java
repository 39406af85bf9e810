package app.holder;

import com.blankj.utilcode.util.AppUtils;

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
        default boolean isDebug() {
            return AppUtils.isAppDebug();
        }

        /** The product name the client reports itself under: the installed app's name. */
        default String getProduct() {
            return AppUtils.getAppName();
        }

        /** Reports a failure seen outside a request (e.g. a request class with no packet type). */
        default void report() {
            onError();
        }
    }
}
