package pub.fury.network.tcp.define;

import pub.fury.meta.Failure;

/**
 * A socket could not connect. Without a message of its own it takes the cause's message.
 */
public final class SocketFailure extends Failure {
    public final Exception cause;

    public SocketFailure(String message, Exception cause) {
        super(message != null ? message : cause != null ? cause.getMessage() : null);
        this.cause = cause;
    }
}
