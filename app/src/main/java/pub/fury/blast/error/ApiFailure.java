package pub.fury.blast.error;

import pub.fury.meta.Failure;

/**
 * The server answered a request with an error code (not 0) and its message; screens act on some
 * codes (e.g. 60041, 60106 in call billing).
 */
public final class ApiFailure extends Failure {
    public final int code;

    public ApiFailure(int code, String message) {
        super(message);
        this.code = code;
    }
}
