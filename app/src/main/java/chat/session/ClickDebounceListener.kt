/*
 * Turns a click into a guarded exchange flow: the primary button stops taking clicks for 500 ms
 * while a main-thread coroutine logs an analytics event through the page and then runs an auth
 * check. Inside the auth callback, PayMgr runs the exchange guide with the modal router and the
 * page's chat. On a Success result, the request button fades out over 300 ms, but only if it is
 * still visible.
 */
package chat.session


import cn.jalvatra.android.R
import analytics.Analytics
import app.auth.checkAuth
import app.navigation.ModalRouter
import app.payment.PayMgr
import app.result.Result
import app.ui4.ViewAnimationsKt.fadeOutButton
import android.view.View
import android.widget.Button
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ClickDebounceListener(
    private val primaryButton: View,
    private val secondaryButton: View,
    private val page: ChatSessionPage
): View.OnClickListener {
    override fun onClick(view: View) {
        // Blocks repeat taps at once; the delayed post below is the only thing that restores them.
        primaryButton.isClickable = false

        MainScope().launch {
            val secondaryButton = secondaryButton as Button
            page.launch {
                Analytics.realtimeEventLazyUID("wx_exchange_click") {
                    put("scene", "session")
                    put("type", "fab")
                    put("chat_id", page.getTimestamp())
                    put("with_user_id", page.requireChat().user.userId)
                }
            }

            checkAuth(page.requireActivity(), 52) {
                val buttonContext = secondaryButton.context
                val ressult_g = PayMgr.exchangeWxGuide(
                    context = buttonContext,
                    openModalUnique = ModalRouter.getInstance(),
                    page.mChat
                )

                if (ressult_g is Result.Success) {
                    val btn = page.view?.findViewById<Button>(R.id.button_request_wx)
                    if (btn?.visibility == View.VISIBLE) {
                        page.view?.findViewById<Button>(R.id.button_request_wx)?.let {
                            fadeOutButton( 300, it )
                        }
                    }
                }
            }
        }

        // Runs on its own timer, so clicks come back after 500 ms however long the coroutine
        // takes.
        primaryButton.postDelayed({
            primaryButton.isClickable = true
        }, 500)

    }
}
