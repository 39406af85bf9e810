package pub.fury.blast.error;

import pub.fury.meta.Failure;

/**
 * Any other error; it keeps the exception, and its message when there is one.
 */
public final class UnknownFailure extends Failure {
    public final Throwable exception;

    public UnknownFailure(Throwable exception) {
        super(exception != null ? exception.getMessage() : null);
        this.exception = exception;
    }
}
