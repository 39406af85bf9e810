/*
 * Failure type for a cancelled MobAuth login, carrying no message.
 */
package pub.fury.login.mobauth;

import pub.fury.meta.Failure;

public final class MobAuthCancel extends Failure {
}
