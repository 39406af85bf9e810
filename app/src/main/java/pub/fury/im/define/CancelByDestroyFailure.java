package pub.fury.im.define;

import pub.fury.meta.Failure;

/**
 * A pending IM request was dropped because its owner was destroyed.
 */
public final class CancelByDestroyFailure extends Failure {
    public CancelByDestroyFailure() {
        super("Canceled by destroy");
    }
}
