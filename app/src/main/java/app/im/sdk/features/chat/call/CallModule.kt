package app.im.sdk.features.chat.call

import android.content.Context
import app.call.CallBilling
import app.call.CallState
import app.im.sdk.features.chat.call.core.BillingManager
import app.navigation.NavigationHost
import app.result.Result
import pb.chat.ChatMessage

/**
 * What the call service needs from the rest of the app: the coin balance and the top-up before a
 * paid call is answered (through the app's call billing, CallState.listener when the main screen
 * has set it).
 */
object CallModule {

    @JvmStatic
    val dependency: Dependency = Dependency()

    class Dependency {
        /** The balance the last call charge reported (-1 before any charge). */
        fun coinBalance(): Int = BillingManager.lastCoinAmount

        /** Checks the coins for [message]'s call and offers the top-up when they don't suffice. */
        suspend fun requestRecharge(context: Context, navigator: NavigationHost, message: ChatMessage): Result<*> =
            (CallState.listener ?: CallBilling.CallBillingImpl).checkCoins(message)
    }
}
