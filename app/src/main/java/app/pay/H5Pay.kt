/*
 * Runs an H5 payment through a server checkout. It asks the server for a checkout, opens it in the
 * webModal route, and turns the code the page returns into a Result. Here orderId selects the pay
 * method, and amount is parsed and sent as order_sn. PayApi holds the Retrofit endpoints, and its
 * companion builds the service on first use.
 */
package app.pay

import app.api.Api
import app.api.callApiV2
import app.cache.ResponseHandler
import app.chat2.ChatRepo
import app.navigation.NavigationHost
import app.result.Result
import app.result.errorWithMessage
import app.result.failure
import app.webpage.PayHandler
import com.google.gson.annotations.SerializedName
import pub.fury.blast.error.CancelFailure
import pub.fury.blast.error.UnknownFailure
import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

class H5Pay : ResponseHandler {

    override suspend fun handle(orderId: String, amount: String, referer: String, payHandler: NavigationHost?): Result<Any?> {
        // An orderId of wxpayh5 picks the wx H5 checkout; any other value picks the Alipay H5 one.
        // toLong throws NumberFormatException on a non-numeric amount.
        val (error, checkoutInfo) = callApiV2(null) {
            val api = PayApi.default()
            if (orderId == "wxpayh5") {
                api.checkoutWxH5(it, amount.toLong())
            } else {
                api.checkoutAlipayH5(it, amount.toLong())
            }
        }.toPair()

        if (error != null) {
            return failure(error)
        }

        // An empty checkout body or a missing navigation host both end as a cancel, not as an
        // error.
        if (checkoutInfo == null) {
            return failure(CancelFailure())
        }

        if (payHandler == null) {
            return failure(CancelFailure())
        }

        val payTypeParams = PayTypeParams(orderId, checkoutInfo)
        // A null route result cancels; a non-null value that is not a PayResult throws
        // ClassCastException.
        val payResult = payHandler.awaitRoute("webModal", payTypeParams) as PayHandler.PayResult? ?: return failure(CancelFailure())

        // Code 1 is confirmed through the query route, and only a true answer succeeds. Code 2 is
        // a message error, 0 cancels, and 3 reopens the last chat and then cancels. Any other code
        // becomes an unknown failure that names the code.
        return when (payResult.code) {
            1 -> {
                val orderParams = H5OrderParams(referer, amount)
                val answer = payHandler.awaitRoute("query", orderParams) as Boolean?
                if (answer == true) {
                    Result.Success(null)
                } else {
                    failure(CancelFailure())
                }
            }
            2 -> errorWithMessage("Payment failed")
            0 -> failure(CancelFailure())
            3 -> {
                ChatRepo.reopenLastChat()
                failure(CancelFailure())
            }
            else -> failure(UnknownFailure(RuntimeException("unknown js pay result code: ${payResult.code}")))
        }
    }

    /**
     * Each form post sends sid and order_sn; the two H5 checkouts return CheckoutInfo.
     */
    interface PayApi {

        @FormUrlEncoded
        @POST("shop/wxypayh5_checkout")
        fun checkoutWxH5(
            @Field("sid") sid: String,
            @Field("order_sn") orderId: Long
        ): Call<Resp<CheckoutInfo>>

        @FormUrlEncoded
        @POST("shop/alipayh5_checkout")
        fun checkoutAlipayH5(
            @Field("sid") sid: String,
            @Field("order_sn") orderId: Long
        ): Call<Resp<CheckoutInfo>>

        @FormUrlEncoded
        @POST("shop/alipay_checkout")
        fun checkoutAlipay(
            @Field("sid") sid: String,
            @Field("order_sn") orderId: Long
        ): Call<Resp<AliPayNativeResp>>

        companion object {

            lateinit var DEFAULT: PayApi

            // The service is created through Api.awaitService on the first call and kept in
            // DEFAULT; later calls return it.
            suspend fun default(): PayApi {
                if (!::DEFAULT.isInitialized) {
                    DEFAULT = Api.awaitService(PayApi::class.java)
                }

                return DEFAULT
            }

        }

    }

    data class CheckoutInfo(
        @SerializedName("url") val url: String,
        @SerializedName("referer") val referer: String,
    )

    /**
     * The server's result field lands in orderInfo and may be null.
     */
    data class AliPayNativeResp(
        @SerializedName("result") val orderInfo: String?
    )

}
