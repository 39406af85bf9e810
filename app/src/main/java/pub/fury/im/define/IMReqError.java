package pub.fury.im.define;

import pub.fury.meta.Failure;

/**
 * The IM server answered success but the response carries nothing usable.
 */
public final class IMReqError extends Failure {
    public IMReqError(String message) {
        super(message);
    }
}
