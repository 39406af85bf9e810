package pub.fury.blast.error;

import pub.fury.meta.Failure;

/**
 * A protobuf packet could not be read; the message is that of the parser's exception.
 */
public final class PbParseFailure extends Failure {
    public final Throwable cause;

    public PbParseFailure(Throwable cause) {
        super("pb parse error: " + (cause != null ? cause.getMessage() : null));
        this.cause = cause;
    }
}
