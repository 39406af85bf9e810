/*
 * Failure whose message names the TcpClient state that caused the error.
 */
package pub.fury.network.tcp.define;

import pub.fury.meta.Failure;

public final class TcpClientStateFailure extends Failure {
    public TcpClientStateFailure(TcpClient.TcpClientState state) {
        super("Tcp client state error: " + state);
    }
}
