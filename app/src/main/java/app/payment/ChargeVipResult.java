/*
 * Pairs a VipSpec with the PaymentInfo chosen for it and exposes both as a PaymentOption. The
 * channel code is read from the spec's n() once, at construction. Equality and hashing cover only
 * the two wrapped objects.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import cn.jalvatra.android.config.PaymentInfo;
import cn.jalvatra.android.config.VipSpec;

public final class ChargeVipResult implements PaymentOption {
    public final String channelCode;
    public final PaymentInfo paymentInfo;
    public final VipSpec vipSpec;

    public ChargeVipResult(VipSpec vipSpec, PaymentInfo paymentInfo) {
        this.vipSpec = vipSpec;
        this.paymentInfo = paymentInfo;
        // vipSpec is dereferenced here, so a null spec fails at construction rather than later.
        this.channelCode = vipSpec.n();
    }

    @Override // app.payment.PaymentOption
    public final PaymentInfo getPaymentInfo() {
        return this.paymentInfo;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChargeVipResult)) {
            return false;
        }
        ChargeVipResult chargeVipResult = (ChargeVipResult) obj;
        if (Intrinsics.areEqual(this.vipSpec, chargeVipResult.vipSpec) && Intrinsics.areEqual(this.paymentInfo, chargeVipResult.paymentInfo)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on both fields, so unlike equals it needs paymentInfo to be non-null. The
        // result is 31 times the spec's hash plus the payment info's hash.
        return this.paymentInfo.hashCode() + (this.vipSpec.hashCode() * 31);
    }

    public final String toString() {
        return "ChargeVipResult(vipSpec=" + this.vipSpec + ", paymentInfo=" + this.paymentInfo + ')';
    }

    @Override // app.payment.PaymentOption
    public final String getChannelCode() {
        return this.channelCode;
    }
}
