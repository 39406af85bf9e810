/*
 * Failure with a fixed message for a missing payment sn.
 */
package cn.jalvatra.android.pay.error;

import kotlin.jvm.internal.Intrinsics;

import pub.fury.meta.Failure;

public final class PaymentConfigFailure extends Failure {
    public final String msg;

    public PaymentConfigFailure() {
        super("payment sn == null");
        this.msg = "payment sn == null";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentConfigFailure)) {
            return false;
        }
        // msg is the same constant for every instance, so any two PaymentConfigFailure objects are
        // equal and share one hash code.
        return Intrinsics.areEqual(this.msg, ((PaymentConfigFailure) other).msg);
    }

    @Override
    public final int hashCode() {
        return this.msg.hashCode();
    }

    @Override
    public final String toString() {
        return "PaymentConfigFailure(msg=" + this.msg + ')';
    }
}
