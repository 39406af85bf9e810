package app.payment

import app.ui.base.BaseRouterDialog
import cn.jalvatra.android.config.VipSpec

/**
 * Publishes the chosen VIP spec with its pay channel as the dialog's result. WeChat pays through
 * "wxpay" ("wxpayh5" for the card-point button), Alipay through "alipayh5" ("alipay" for the
 * card-point button). With no spec selected nothing is published and the dialog stays open; a
 * channel that is not configured throws IllegalStateException.
 */
fun BaseRouterDialog.payVip(
    spec: VipSpec?,
    reason: ChargeReason,
    method: PaymentMethod,
    isCardPoint: Boolean = false
) {
    if (spec == null) return
    val paymentInfo = when (method) {
        PaymentMethod.WeChat -> if (isCardPoint) PaymentChannelsKt.findWxPayH5() else PaymentChannelsKt.findWxPay()
        PaymentMethod.ALI -> if (isCardPoint) PaymentChannelsKt.findAlipay() else PaymentChannelsKt.findAlipayH5()
    }
    publishResult(ChargeVipResult(spec, checkNotNull(paymentInfo)))
}
