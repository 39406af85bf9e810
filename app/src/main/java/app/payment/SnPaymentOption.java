/*
 * PaymentOption whose channel code is the sn string itself, which must be non-null at
 * construction, paired with a PaymentInfo that is stored without a check. equals is not
 * overridden, so equality is by identity.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import cn.jalvatra.android.config.PaymentInfo;

public final class SnPaymentOption implements PaymentOption {
    public final PaymentInfo paymentInfo;
    public final String sn;

    public SnPaymentOption(String sn, PaymentInfo paymentInfo) {
        Intrinsics.checkNotNullParameter(sn, "sn");
        this.sn = sn;
        this.paymentInfo = paymentInfo;
    }

    @Override // app.payment.PaymentOption
    public final PaymentInfo getPaymentInfo() {
        return this.paymentInfo;
    }

    @Override // app.payment.PaymentOption
    public final String getChannelCode() {
        return this.sn;
    }
}
