/*
 * Failure for a closed TCP socket, appending the exception's localized message.
 */
package pub.fury.network.tcp.define;

import pub.fury.meta.Failure;

public final class TcpSocketClosed extends Failure {
    public TcpSocketClosed(Exception exception) {
        super("Tcp socket close. " + exception.getLocalizedMessage());
    }
}
