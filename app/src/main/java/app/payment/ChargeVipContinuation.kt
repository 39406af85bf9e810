/*
 * Gets VIP status, either as a flag already known or through a purchase. With login props enabled,
 * it returns the current VIP flag without showing any screen. Otherwise it pushes the chargeVip
 * screen with style, reason and default option, and buys the chosen option through
 * BuyProductRefreshFlow.
 */
package app.payment

import app.payment.PaymentChannelsKt.cancelledResult
import android.content.Context
import android.util.Log
import app.login.LoginManager
import app.navigation.NavigationHost
import app.result.Result
import app.result.failure
import location.showToast

suspend fun PayMgr.chargeVip(context: Context, payMgr: NavigationHost, style: ChargeEntry, reason: ChargeReason, uid: Long?, defaultSn: String): Result<out Boolean?> {
    if (LoginManager.instance.isPropsEnabled) {
        return Result.Success(LoginManager.instance.userProps?.isVip == true)
    }
    //展示充值框
    val vipResult: PaymentOption? = payMgr.pushAsync("chargeVip") {
        this["style"] = style.name
        this["reason"] = reason.name
        this["defaultSn"] = defaultSn
    }
    vipResult ?: run {
        Log.i("PaymentManager", "User canceled")
        return cancelledResult()
    }
    val buyResult = BuyProductRefreshFlow(context, reason, vipResult, uid, payMgr).run()
    return when(buyResult){
        is Result.Error -> failure(buyResult.error)
        is Result.Success ->{
            val user = buyResult.value
            // A purchase that completes but leaves the refreshed user without VIP shows a toast
            // and is reported as cancellation, not as an error.
            if(user.isVip){
                Result.Success(true)
            }else{
                showToast("充值VIP失败，如有疑问请联系客服", false)
                return cancelledResult()
            }
        }
        else -> throw RuntimeException("unknown Result type $buyResult")
    }


}
