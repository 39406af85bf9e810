/*
 * Failure marking a MobAuth switch; it has no fields and a null message.
 */
package pub.fury.login.mobauth;

import pub.fury.meta.Failure;

public final class MobAuthSwitch extends Failure {
}
