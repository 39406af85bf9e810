/*
 * Holds one TCP connection's parts: factories for the socket client and its stream handlers, the
 * current client and sender, and the callback that receives inbound data. TcpConnectAction
 * installs a new sender and routes received data to callback. handleCode and disconnect act on
 * whichever sender and client are current at the time of the call.
 */
package app.tcp;

import app.bytes.ByteSlice;
import app.result.Result;

import kotlin.jvm.functions.Function1;

import im.client.DisconnectHandler;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import pub.fury.network.tcp.define.TcpClient;
import pub.fury.network.tcp.define.TcpClient.ClientFactory;
import pub.fury.network.tcp.define.TcpConnection.TcpSession;
import pub.fury.network.tcp.define.TcpHandlerFactory;

public final class TcpConnection implements pub.fury.network.tcp.define.TcpConnection {
    public final ClientFactory socketFactory;
    public final TcpHandlerFactory codecFactory;
    /**
     * Read again for each inbound result by TcpInboundHandler, so a new value applies to the next
     * data received; null drops inbound results.
     */
    public Function1<? super Result<ByteSlice>, Unit> callback;
    public TcpClient connection;
    public TcpSession sender;

    public TcpConnection(ClientFactory socketFactory, TcpHandlerFactory tcpHandlerFactory) {
        this.socketFactory = socketFactory;
        this.codecFactory = tcpHandlerFactory;
    }

    @Override
    public final boolean handleCode(int rid) {
        TcpSession sender = this.sender;
        // Before any sender exists, no code is handled.
        if (sender == null) return false;
        boolean handled = sender.checkCode(rid);
        return handled;
    }

    @Override
    public final void disconnect(DisconnectHandler disconnectHandler) {
        // The sender is closed before the client disconnects. The handler is told afterwards in
        // every case, even when neither part exists.
        TcpSession tcpSession = this.sender;
        if (tcpSession != null) {
            tcpSession.close();
        }
        TcpClient tcpClient = this.connection;
        if (tcpClient != null) {
            tcpClient.disconnect();
        }
        disconnectHandler.onDisconnected();
    }

    @Override
    public final TcpClient getState() {
        return this.connection;
    }

    /**
     * Handler factory that builds a fresh sender or receiver bound to the given client on each
     * call.
     */
    public static final class TcpCodecFactory implements TcpHandlerFactory {
        @Override
        public final TcpSender createEncoder(TcpClient tcpClient) {
            Intrinsics.checkNotNullParameter(tcpClient, "connection");
            return new TcpSender(tcpClient);
        }

        @Override
        public final TcpReceiver createDecoder(TcpClient tcpClient) {
            Intrinsics.checkNotNullParameter(tcpClient, "connection");
            return new TcpReceiver(tcpClient);
        }
    }

    public static final class TcpSocketFactory implements ClientFactory {
        @Override
        public final TcpSocketClient createSocket() {
            return new TcpSocketClient();
        }
    }
}
