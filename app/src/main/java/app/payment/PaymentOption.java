/*
 * Common shape of a payment choice: its PaymentInfo and a channel code.
 */
package app.payment;

import cn.jalvatra.android.config.PaymentInfo;

public interface PaymentOption {
    PaymentInfo getPaymentInfo();

    String getChannelCode();
}
