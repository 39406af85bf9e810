package app.payment

import app.navigation.NavigationHost
import app.result.Result
import app.ui.base.BaseRouterActivity
import cn.jalvatra.android.pay.ChargeCoinsResult
import location.showFailure
import pb.chat.Chat

/**
 * Opened when the coins do not cover a call: offers the coin products for the call's price and,
 * once a purchase has gone through, starts the call again.
 */
object CallChargeDialog {

    suspend fun show(
        activity: BaseRouterActivity,
        navHost: NavigationHost,
        video: Boolean,
        price: Int,
        chat: Chat
    ) {
        val entry = if (video) ChargeEntry.VIDEO else ChargeEntry.CALL
        val reason = entry.toChargeReason()
        // Closing the charge screen ends here; the call is not started.
        val option: ChargeCoinsResult = navHost.pushAsync("chargeCoins") {
            this["style"] = entry.name
            this["coins"] = price
            this["reason"] = reason.name
        } ?: return
        val bought = BuyProductRefreshFlow(activity, reason, option, chat.user.userId, navHost).run()
        if (bought is Result.Error) {
            showFailure(bought.error, false)
            return
        }
        PayMgr.startCall(activity, navHost, chat, video)
    }
}
