/*
 * Failure holding an SDK error code alongside the message passed up to Failure.
 */
package pub.fury.login.mobauth;

import pub.fury.meta.Failure;

public final class MobAuthSdkFailure extends Failure {
    public final String code;

    public MobAuthSdkFailure(String code, String message) {
        super(message);
        this.code = code;
    }
}
