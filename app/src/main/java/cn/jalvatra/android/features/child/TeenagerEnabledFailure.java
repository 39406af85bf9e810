/*
 * A Failure with the fixed message "teenager is open" and no other state.
 */
package cn.jalvatra.android.features.child;

import pub.fury.meta.Failure;

public final class TeenagerEnabledFailure extends Failure {
    public TeenagerEnabledFailure() {
        super("teenager is open");
    }
}
