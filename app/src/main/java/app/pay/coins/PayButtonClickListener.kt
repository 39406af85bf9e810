/*
 * Handles a tap on a coin recharge button. It disables the button and launches a main-scope
 * coroutine that buys the pack currently selected in the page's adapter through
 * BuyProductRefreshFlow. On success it rewrites the balance text, and on error it shows the
 * failure. The re-enable timer is posted outside the coroutine, so the button becomes clickable
 * 500 ms after the tap whether or not the purchase has finished.
 */
package app.pay.coins

import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import android.view.View
import android.widget.TextView
import app.login.LoginManager
import app.navigation.ModalRouter
import app.payment.BuyProductRefreshFlow
import app.payment.ChargeReason
import app.payment.SnPaymentOption
import app.result.Result
import cn.jalvatra.android.R
import cn.jalvatra.android.config.PaymentInfo
import cn.jalvatra.android.widget.PayBtn
import location.showFailure
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope

/**
 * button is the view disabled and re-enabled, and target supplies the Context for the purchase
 * flow.
 */
class PayButtonClickListener(
    btn: PayBtn,
    val target: PayBtn,
    val page: CoinsPage,
    val info: PaymentInfo?,
) : View.OnClickListener {

    val button: PayBtn = btn

    override fun onClick(v: View) {
        button.isClickable = false
        MainScope().launch {
            // With no selected pack the coroutine ends without buying anything. A null sn or a
            // null info throws inside the coroutine instead.
            val item = page.coinsListAdapter.items.find { it.selected }?.spec ?: return@launch
            val result = (
                BuyProductRefreshFlow(
                    target.context,
                    ChargeReason.COIN,
                    SnPaymentOption(
                        item.sn!!,
                        info ?: throw IllegalStateException("Required value was null.")
                    ),
                    null,
                    ModalRouter.getInstance()
                ).run()
            )
            // Success reads the balance again from LoginManager; Error passes the error to
            // showFailure with false.
            when (result) {
                is Result.Success -> {
                    page.F<TextView>(page, R.id.balance)?.let {
                        it.text = LoginManager.instance.getPrimaryProp().toString()
                    }
                }

                is Result.Error -> showFailure(result.error, false)
            }
        }
        // re-enable the button shortly after to block double taps
        button.postDelayed({
            button.isClickable = true
        }, 500)
    }
}
