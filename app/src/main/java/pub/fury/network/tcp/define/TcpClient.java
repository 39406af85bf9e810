package pub.fury.network.tcp.define;

import app.tcp.TcpSocketClient;

import im.client.ConnectionStateHandler;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One client socket of the IM connection: its state, and connect/disconnect. TcpSocketClient is
 * the implementation.
 */
public interface TcpClient {

    TcpClientState getClientState();

    void disconnect();

    boolean isConnected();

    boolean isConnecting();

    /**
     * The handler is told every state change, on the thread that made it.
     */
    void setStateListener(ConnectionStateHandler connectionStateHandler);

    enum TcpClientState {
        INIT,
        CONNECTING,
        CONNECTED,
        CONNECT_FAILED,
        DISCONNECTED
    }

    /**
     * Makes a fresh socket client for each connect.
     */
    interface ClientFactory {
        TcpSocketClient createSocket();
    }

    final class Companion {
        /**
         * Numbers the clients for their log tags; the first client is 1.
         */
        public static final AtomicInteger nextId = new AtomicInteger(0);

        private Companion() {
        }
    }
}
