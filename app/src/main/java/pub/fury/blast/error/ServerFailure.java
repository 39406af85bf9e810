package pub.fury.blast.error;

import pub.fury.meta.Failure;

/**
 * The HTTP server answered with an error status; [code] is the status, the message its reason.
 */
public final class ServerFailure extends Failure {
    public final int code;

    public ServerFailure(int code, String message) {
        super(message);
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
