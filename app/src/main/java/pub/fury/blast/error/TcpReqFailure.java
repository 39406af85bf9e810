package pub.fury.blast.error;

import pub.fury.meta.Failure;

/**
 * A request over the chat socket was answered with an error; the message is the server's.
 */
public final class TcpReqFailure extends Failure {
    public TcpReqFailure(String message) {
        super(message);
    }
}
