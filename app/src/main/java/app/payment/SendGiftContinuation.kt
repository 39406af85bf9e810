/*
 * Sends a gift through ShopApi using the login session. When the server answers with code 60041,
 * it shows the message and gets a coin charge from chargeAction or the chargeCoins screen. It then
 * runs BuyProductRefreshFlow and, on success, passes LoginManager's primaryProp to onDone. The
 * send error is still returned afterwards, so the gift is not sent again after charging.
 */
package app.payment

import app.payment.PaymentChannelsKt.cancelledResult
import android.content.Context
import android.util.Log
import app.api.callApiV2
import app.login.LoginManager
import app.navigation.NavigationHost
import app.result.Result
import app.result.failure
import app.shop.ShopApi
import cn.jalvatra.android.config.GiftSpec
import cn.jalvatra.android.pay.ChargeCoinsResult
import com.google.gson.internal.g_2
import location.showToast
import pub.fury.blast.error.ApiFailure
import pub.fury.blast.error.LoginStateFailure

suspend fun PayMgr.sendGift(context: Context, payMgr: NavigationHost, count: Int, uid: Long, product: GiftSpec, gid: Long, chatId: Long? = null,
                            chargeAction: (suspend (Context) -> ChargeCoinsResult?)? = null,
                            onDone: ((Int) -> Unit)? = null): Result<Unit> {
    val sid = LoginManager.instance.sessionId
    // A null or empty session ends the call before any network request is made.
    if(sid.isNullOrEmpty()){ return failure(LoginStateFailure("sid == null")) }
    val sendGiftResult = callApiV2(null) { ShopApi.instance.sendGift(sid, uid.toInt(), product.id, count, gid, chatId) }
    when(sendGiftResult){
        is Result.Error -> {
            val error = sendGiftResult.error
            // Any other API failure skips charging and goes straight to the final error return.
            if(error is ApiFailure && error.code == 60041){
                //提示错误信息
                showToast(error.message, false)
                //拉起充值界面
                val chargeResult: ChargeCoinsResult? = if (chargeAction != null) chargeAction(context) else
                        payMgr.pushAsync("chargeCoins") { this["style"] = "GIFT"
                            this["coins"] = product.coins
                            this["reason"] = ChargeEntry.GIFT.toChargeReason().name
                        }
                chargeResult ?: run {
                    Log.i("PaymentManager", "user canceled"); return cancelledResult()
                }
                //执行充值刷新
                val refresh = BuyProductRefreshFlow(context, ChargeReason.GIFT, chargeResult, uid, payMgr).run()
                // The first element of toPair is treated as the error; a non-null value stops with
                // that failure, and onDone is not called.
                val refreshError = refresh.toPair().first
                if(refreshError != null){ return failure(refreshError) } //充值失败
                onDone?.invoke(LoginManager.instance.primaryProp) //充值成功
            }
        }
        is Result.Success -> if(g_2.c){Log.i("PaymentManager", "send gift [${product.name}] done")}
    }
    return when(sendGiftResult){
        is Result.Error -> failure(sendGiftResult.error)
        is Result.Success -> Result.Success(Unit)
    }
}
