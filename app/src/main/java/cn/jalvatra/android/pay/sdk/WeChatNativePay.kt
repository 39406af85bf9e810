/*
 * Runs one WeChat payment for an order in three suspending steps: it asks the server to create a
 * checkout through CheckoutApi, sends the returned prepay data to the WeChat app through WxApi and
 * waits for its response, then awaits a "query" route that confirms the order. A failed step
 * leaves the Result as an error and skips the steps after it. WeChatCheckoutResp carries the
 * server's signed fields and converts them into WxOrderInfo, and PayFactory produces a new handler
 * for the same activity on each create call.
 */
package cn.jalvatra.android.pay.sdk

import android.os.Parcelable
import app.pay.awaitRoute
import android.util.Log
import app.api.Api
import app.api.callApiV2
import app.cache.HandlerFactory
import app.cache.ResponseHandler
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.g_2
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.parcelize.Parcelize
import app.navigation.NavigationHost
import app.pay.PayResultSender
import app.pay.WeChatOrderParams
import pub.fury.blast.error.CancelFailure
import app.result.Result
import app.result.failure
import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import app.ui.base.BaseRouterActivity
import app.wxpay.WxApi
import app.wxpay.WxOrderInfo

/**
 * 微信支付
 */
class WeChatNativePay(
    private val activity: BaseRouterActivity
) : ResponseHandler {
    override suspend fun handle(
        sn: String,
        price: String,
        type: String,
        router: NavigationHost
    ): Result<Unit> {
        //创建订单
        var result: Result<Any?> = callApiV2(null, { CheckoutApi.createCheckout(type, price.toLong()) })
        // The cast below assumes a successful checkout holds a WeChatCheckoutResp, as CheckoutApi
        // declares.
        if (result is Result.Success) {
            val resp = (result.value as WeChatCheckoutResp)
            //调起支付
            result = suspendCancellableCoroutine {
                val wxOrderInfo = resp.toPayParams()
                val callback = PayResultSender(it)
                val orderId = wxOrderInfo.prepayId
                val req = PayReq().apply {
                    partnerId = wxOrderInfo.partnerId
                    prepayId = orderId
                    nonceStr = wxOrderInfo.nonceStr
                    timeStamp = wxOrderInfo.timeStamp
                    sign = wxOrderInfo.sign
                    appId = wxOrderInfo.appId
                    packageValue = "Sign=WXPay"
                    // The prepay id serves as both prepayId and transaction, and it is also stored
                    // in WxApi.pendingData below.
                    transaction = orderId
                }
                WxApi.pendingData.set(orderId)
                WxApi.payCallback = callback as (Result<PayResp>) -> Unit
                WxApi.api?.sendReq(req)
            }
            //跳转确认页面
            if (result is Result.Success) {
                // Only an explicit true from the route counts as paid; false or a null result
                // becomes a CancelFailure.
                val confirm = activity.router.awaitRoute("query", WeChatOrderParams(type, price)) as Boolean?
                result = if (confirm == true) Result.Success(null)
                else failure(CancelFailure())
            }
        }
        if (result is Result.Success) {
            if (g_2.d) Log.e("WECHAT", "pay finished. ${result.value}")
        }
        if (result is Result.Error) {
            if (g_2.d) Log.e("WECHAT", "pay error. ${result.error.message}")
        }
        // Maps the success value to Unit to match the declared return type.
        return result.map { }
    }

    @Parcelize
    data class WeChatCheckoutResp(
        @SerializedName("app_id") val appId: String,
        @SerializedName("mch_id") val mchId: String,
        @SerializedName("prepay_id") val prepayId: String,
        @SerializedName("nonce_str") val nonceStr: String,
        @SerializedName("timestamp") val timestamp: String,
        @SerializedName("sign") val sign: String
    ) : Parcelable {
        fun toPayParams(): WxOrderInfo {
            return WxOrderInfo(appId, mchId, prepayId, nonceStr, timestamp, sign)
        }

        // The parcel layout (written by hand, there is no parcelize step in this build) is the
        // constructor's order.
        override fun describeContents(): Int = 0

        /**
         * Writes the six strings in constructor order; createFromParcel reads them back in the
         * same order, so reordering either side swaps field values.
         */
        override fun writeToParcel(out: android.os.Parcel, flags: Int) {
            out.writeString(appId)
            out.writeString(mchId)
            out.writeString(prepayId)
            out.writeString(nonceStr)
            out.writeString(timestamp)
            out.writeString(sign)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WeChatCheckoutResp> = object : Parcelable.Creator<WeChatCheckoutResp> {
                // The !! reads rely on writeToParcel never writing null, which the non-null
                // constructor properties ensure.
                override fun createFromParcel(parcel: android.os.Parcel): WeChatCheckoutResp = WeChatCheckoutResp(
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
                )

                override fun newArray(size: Int): Array<WeChatCheckoutResp?> = arrayOfNulls(size)
            }
        }
    }

    interface CheckoutApi {
        @FormUrlEncoded
        @POST("shop/wxpay_checkout")
        fun createCheckout(
            @Field("sid") sid: String,
            @Field("order_sn") orderSn: Long
        ): Call<Resp<WeChatCheckoutResp>>

        /**
         * Lets callers write CheckoutApi.createCheckout(...) directly; each call is forwarded to
         * the service built once when the companion is first used.
         */
        companion object : CheckoutApi {
            private val service = Api.create<CheckoutApi>()

            @FormUrlEncoded
            @POST("shop/wxpay_checkout")
            override fun createCheckout(
                @Field("sid") sid: String,
                @Field("order_sn") orderSn: Long
            ): Call<Resp<WeChatCheckoutResp>> =
                service.createCheckout(sid, orderSn)
        }

        /** The same service as the Java pay task reaches it: [DEFAULT] is the companion. */
        object CheckoutApiImpl {
            @JvmField
            val DEFAULT: CheckoutApi = CheckoutApi
        }
    }

    class PayFactory(private val activity: BaseRouterActivity) : HandlerFactory {
        /**
         * Builds a fresh handler on every call, each tied to the same activity.
         */
        override fun create(): ResponseHandler {
            return WeChatNativePay(activity)
        }
    }
}
