/*
 * Failure signalling an empty MobAuth token; it carries a null message.
 */
package pub.fury.login.mobauth;

import pub.fury.meta.Failure;

public final class MobAuthTokenEmptyFailure extends Failure {
}
