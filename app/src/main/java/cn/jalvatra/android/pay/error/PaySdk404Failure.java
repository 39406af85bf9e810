/*
 * Failure value carrying the sn, type and product sn from a purchase whose lookup reported not
 * found. Equality and hashing cover those three fields, not the message.
 */
package cn.jalvatra.android.pay.error;

import kotlin.jvm.internal.Intrinsics;

import pub.fury.meta.Failure;

public final class PaySdk404Failure extends Failure {
    public final String productSn;
    public final String sn;
    public final String type;

    public PaySdk404Failure(String sn, String type, String productSn) {
        // For example, sn "A", type "B" and productSn "P" give "Purchase P failed because of A of
        // B not found". productSn is the last constructor argument but appears first in the text.
        super("Purchase " + productSn + " failed because of " + sn + " of " + type + " not found");
        this.sn = sn;
        this.type = type;
        this.productSn = productSn;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaySdk404Failure)) {
            return false;
        }
        PaySdk404Failure paySdk404Failure = (PaySdk404Failure) other;
        return Intrinsics.areEqual(this.sn, paySdk404Failure.sn) && Intrinsics.areEqual(this.type, paySdk404Failure.type) && Intrinsics.areEqual(this.productSn, paySdk404Failure.productSn);
    }

    @Override
    public final int hashCode() {
        // This calls hashCode on each field directly, so all three must be non-null.
        return (((this.sn.hashCode() * 31) + this.type.hashCode()) * 31) + this.productSn.hashCode();
    }

    @Override
    public final String toString() {
        return "PaySdk404Failure(sn=" + this.sn + ", type=" + this.type + ", productSn=" + this.productSn + ')';
    }
}
