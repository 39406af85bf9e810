package pub.fury.im.define;

import pub.fury.meta.Failure;

/**
 * No session id is saved, so the IM socket can't be authorized.
 */
public final class SidEmptyFailure extends Failure {
    public SidEmptyFailure() {
        super("Session id is empty");
    }
}
