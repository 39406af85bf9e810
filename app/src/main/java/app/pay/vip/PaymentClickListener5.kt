/*
 * Buys the page's selected VIP spec through the channel from findWxPayH5 in a new main-thread
 * coroutine. It shows failures with showFailure, and on success shows a toast and then publishes
 * true to the page. Nothing blocks repeat taps, so every click launches its own purchase.
 */
package app.pay.vip

import cn.jalvatra.android.R
import android.view.View
import app.navigation.ModalRouter
import app.payment.BuyProductRefreshFlow
import app.payment.ChargeReason
import app.payment.SnPaymentOption
import app.payment.PaymentChannelsKt.findWxPayH5
import app.result.Result
import cn.jalvatra.android.api.user.UserProps
import cn.jalvatra.android.widget.PayBtn
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import location.showFailure
import location.showResToast

class PaymentClickListener5(private val firstButton: PayBtn, private val secondButton: PayBtn, private val page: VipPage) : View.OnClickListener {

    override fun onClick(view: View) {
        MainScope().launch {
            // If no spec is selected, the launched coroutine returns without buying.
            val spec = page.getSelectedSpec() ?: return@launch
            val result = BuyProductRefreshFlow(
                secondButton.context,
                ChargeReason.VIP,
                SnPaymentOption(spec.sn, checkNotNull(findWxPayH5())),
                null,
                ModalRouter.getInstance()
            ).run()

            val thiz = page

            if(result is Result.Error){
                showFailure(result.error, false)
            }
            // After the success toast it waits 500 ms, then reports true to the page.
            result.onDataAsync { _: UserProps ->
                showResToast(R.string.live_pay_success)
                delay(500)
                thiz.publishResult(true)
            }

        }
    }

}
