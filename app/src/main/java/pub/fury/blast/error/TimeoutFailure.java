package pub.fury.blast.error;

import pub.fury.meta.Failure;

/**
 * No answer came within the time allowed. The message names the wait, e.g. "timeout after 10000 ms".
 */
public final class TimeoutFailure extends Failure {
    public final long timeoutMillis;

    public TimeoutFailure(long timeoutMillis) {
        super("timeout after " + timeoutMillis + " ms");
        this.timeoutMillis = timeoutMillis;
    }
}
