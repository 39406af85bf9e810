package pub.fury.blast.error;

import pub.fury.meta.Failure;

/**
 * The work was cancelled (its coroutine or its screen ended). Nothing is shown to the user for it.
 */
public final class CancelFailure extends Failure {
    public CancelFailure() {
        super("cancelled");
    }
}
