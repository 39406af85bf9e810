/*
 * Forwards each socket state change first to the network listener broadcaster and then to
 * ImClient's connection state through postValue.
 */
package im.client;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.net.NetworkListener;
import pub.fury.network.tcp.define.TcpClient;
import app.party.FunctionReferenceImpl;

/* Bound reference to ClientManager.onConnectionStateChange with its body inlined. */
public final class ConnectionStateHandler extends FunctionReferenceImpl implements Function1 {

    @Override
    public final Object invoke(Object o) {
        TcpClient.TcpClientState state = (TcpClient.TcpClientState) o;
        NetworkListener.Broadcaster.INSTANCE.onStateChanged(state);
        app.im.ImClient.INSTANCE.getConnectionState().postValue(state);
        return Unit.INSTANCE;
    }

    public ConnectionStateHandler(ClientManager clientManager) {
        // The base class receives arity 1, the ClientManager receiver, its class, and the name and
        // signature of onConnectionStateChange.
        super(1, clientManager, ClientManager.class, "onConnectionStateChange",
                "onConnectionStateChange(Lpub/fury/network/tcp/define/ISocket$State;)V");
    }
}
