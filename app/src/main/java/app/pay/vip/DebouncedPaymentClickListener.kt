/*
 * Buys the VIP spec selected on the page through the channel from findAlipayH5, then shows a
 * failure or a success toast. On success it publishes true to the page. The purchase runs in a new
 * main-thread coroutine, and the first button is blocked from clicks for 500 ms after each tap.
 */
package app.pay.vip

import cn.jalvatra.android.R
import android.view.View
import app.navigation.ModalRouter
import app.payment.BuyProductRefreshFlow
import app.payment.ChargeReason
import app.payment.SnPaymentOption
import app.payment.PaymentChannelsKt.findAlipayH5
import app.result.Result
import cn.jalvatra.android.api.user.UserProps
import cn.jalvatra.android.widget.PayBtn
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import location.showFailure
import location.showResToast

class DebouncedPaymentClickListener(private val firstButton: PayBtn, private val secondButton: PayBtn, private val page: VipPage) : View.OnClickListener {

    override fun onClick(view: View) {
        // The button is made clickable again 500 ms after the tap even if the purchase is still
        // running.
        firstButton.isClickable = false
        MainScope().launch {
            // With no selected spec nothing is bought. checkNotNull throws inside the coroutine if
            // findAlipayH5 returns null. The second button only supplies the context.
            val spec = page.getSelectedSpec() ?: return@launch
            val result = BuyProductRefreshFlow(
                secondButton.context,
                ChargeReason.VIP,
                SnPaymentOption(spec.sn, checkNotNull(findAlipayH5())),
                null,
                ModalRouter.getInstance()
            ).run()

            val thiz = page
            if(result is Result.Error){
                showFailure(result.error, false)
            }
            // The block receives UserProps, and true is published 500 ms after the toast.
            result.onDataAsync { _: UserProps ->
                showResToast(R.string.live_pay_success)
                delay(500)
                thiz.publishResult(true)
            }

        }
        firstButton.postDelayed({ firstButton.isClickable = true }, 500)
    }

}
