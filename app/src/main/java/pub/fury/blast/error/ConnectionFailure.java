package pub.fury.blast.error;

import pub.fury.meta.Failure;

/**
 * The server could not be reached; [code] tells the kind (0 when there is no network).
 */
public final class ConnectionFailure extends Failure {
    public final int code;

    public ConnectionFailure(int code) {
        super("connection failed: " + code);
        this.code = code;
    }
}
