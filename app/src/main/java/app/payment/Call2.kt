package app.payment

import android.content.Context
import app.login.LoginManager
import app.navigation.NavigationHost
import app.result.Result
import app.result.ResultFactoryKt.cancelled
import cn.jalvatra.android.config.GiftSpec
import cn.jalvatra.android.pay.ChargeCoinsResult
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The charge gates behind PayMgr. Each operation checks the coin balance or the VIP state, opens
 * the charge screen when it falls short, and reports once through its callback.
 */
class Call2 {

    private val scope = MainScope()

    /**
     * Reports the coin balance once it covers price: at once when it already does, else after a
     * purchase from the "chargeCoins" screen. Closing that screen reports cancelled. A price of 0
     * names no amount to cover (the web page's charge_coin asks to charge): the screen opens. The
     * recharge entry (the 充值 buttons) asks to buy coins, so it always opens the screen.
     */
    fun billing(
        context: Context,
        navHost: NavigationHost,
        entry: ChargeEntry,
        price: Int,
        reason: ChargeReason,
        mid: Long?,
        callback: (Result<Int>) -> Unit
    ) {
        scope.launch {
            val balance = LoginManager.primaryProp
            if (entry != ChargeEntry.RECHARGE && price > 0 && balance >= price) {
                callback(Result.Success(balance))
                return@launch
            }
            val option: ChargeCoinsResult? = navHost.pushAsync("chargeCoins") {
                this["style"] = entry.name
                this["coins"] = price
                this["reason"] = reason.name
            }
            if (option == null) {
                callback(Result.Error(cancelled().error))
                return@launch
            }
            val bought = BuyProductRefreshFlow(context, reason, option, mid, navHost).run()
            if (bought is Result.Error) {
                callback(Result.Error(bought.error))
                return@launch
            }
            callback(Result.Success(LoginManager.primaryProp))
        }
    }

    /**
     * A VIP sends at once with Success(true). Anyone else goes through the "chargeVip" screen for
     * this entry; its outcome is reported as it comes.
     */
    fun sendMessage(
        context: Context,
        navHost: NavigationHost,
        entry: ChargeEntry,
        reason: ChargeReason,
        userId: Long?,
        source: String,
        callback: (Result<Boolean>) -> Unit
    ) {
        scope.launch {
            if (LoginManager.userProps?.isVip == true) {
                callback(Result.Success(true))
                return@launch
            }
            when (val charged = PayMgr.chargeVip(context, navHost, entry, reason, userId, source)) {
                is Result.Error -> callback(Result.Error(charged.error))
                is Result.Success -> callback(Result.Success(charged.value == true))
            }
        }
    }

    /**
     * Sends batch gifts of the given spec to the recipient; when the balance is short the gift
     * flow opens the charge screen, and needMsg gets the balance after a top-up.
     */
    fun sendGift(
        context: Context,
        navHost: NavigationHost,
        gift: GiftSpec,
        recipientUserId: Long,
        chatId: Long,
        source: Long?,
        batch: Int,
        needMsg: (Any?) -> Unit,
        callback: (Result<Unit>) -> Unit
    ) {
        scope.launch {
            // The send form's chat id comes from the extension's gid and its party id from its
            // chatId (ShopApi.sendGift's order): the chat goes first, the party (source) second.
            val sent = PayMgr.sendGift(
                context, navHost, batch, recipientUserId, gift, chatId, source,
                onDone = { needMsg(it) }
            )
            callback(sent)
        }
    }

    companion object {
        val instance: Call2 by lazy { Call2() }
    }
}
