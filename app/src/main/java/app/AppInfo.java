package app;

import app.holder.ListenerHolder;

/**
 * The client's identity as it reports it to its servers and web pages (user agent, client_id,
 * client_version, client_product): read from the listener the application registered in
 * ListenerHolder.provider.
 */
public final class AppInfo {
    public static final Provider provider = new Provider();

    private AppInfo() {
    }

    public static final class Provider {
        /** The product name the client reports (client_product). */
        public static final String NAME = "titan2";

        private Provider() {
        }

        private static ListenerHolder.Listener listener() {
            ListenerHolder.Listener listener = ListenerHolder.provider;
            if (listener == null) {
                throw new IllegalStateException("ListenerHolder.provider is not set");
            }
            return listener;
        }

        /** The channel id (client_id). */
        public String getId() {
            return listener().getId();
        }

        public String getVersion() {
            return listener().getVersion();
        }

        public String getName() {
            return NAME;
        }
    }
}
