package pub.fury.blast.error;

/**
 * Thrown inside a call when the server's answer carries an error code; turned into ApiFailure.
 */
public final class ApiException extends Exception {
    public final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
