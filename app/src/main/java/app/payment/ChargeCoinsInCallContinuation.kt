/*
 * Opens the in-call coin charge screen with the requested minutes, zero coins and a VIDEO or CALL
 * style. A null screen result counts as cancellation. Otherwise BuyProductRefreshFlow completes
 * the purchase and passes back its error, if any.
 */
package app.payment

import android.content.Context
import android.util.Log
import app.navigation.NavigationHost
import app.result.Result
import app.result.failure
import cn.jalvatra.android.pay.ChargeCoinsResult
import pub.fury.blast.error.CancelFailure

internal suspend fun PayMgr.chargeCoinsInCall(context: Context, payMgr: NavigationHost, min: Int, uid: Long, isFromVideo: Boolean): Result<Boolean> {
    // If a charge screen is already on the navigation stack, a second one is not opened and
    // cancellation is reported.
    if (payMgr.containsRoute("chargeCoinsInCall")) { return failure(CancelFailure()) }
    val style = if(isFromVideo){ChargeEntry.VIDEO}else{ChargeEntry.CALL}
    val reason = style.toChargeReason()
    val chargeResult: ChargeCoinsResult? = payMgr.pushAsync("chargeCoinsInCall") {
        this["minutes"] = min
        this["coins"] = 0
        this["style"] = style.name
        this["reason"] = reason.name
    }
    chargeResult ?: run{
        Log.i("PaymentManager", "User canceled")
        return failure(CancelFailure())
    }
    val buyResult = BuyProductRefreshFlow(context, reason, chargeResult, uid, payMgr).run()
    when(buyResult){
        is Result.Error -> return failure(buyResult.error)
        is Result.Success -> { val user = buyResult.value }
    }
    return Result.Success(true)
}
