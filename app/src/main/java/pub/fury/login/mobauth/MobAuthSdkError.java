/*
 * Failure wrapping an exception from the MobAuth SDK, while its message stays null.
 */
package pub.fury.login.mobauth;

import pub.fury.meta.Failure;

public final class MobAuthSdkError extends Failure {
    public final Exception cause;

    public MobAuthSdkError(Exception exception) {
        this.cause = exception;
    }
}
