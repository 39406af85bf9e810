/*
 * Declares the Retrofit endpoints for the profit screens and a lazily built shared instance of
 * them. Every call is a form-encoded POST that carries the session id `sid` and returns a `Call`
 * wrapping `Resp`. Read-only calls fetch the balance, the withdraw levels, the exchange ratios and
 * three paged logs. The three actions, `exchangeCoin`, `exchangeMoney` and `withdraw`, take an
 * `sn` chosen from a level or ratio list and return an untyped body. Callers go through
 * `getApi()`, which builds the service on the first call and then reuses it.
 */
package app.profit

import app.api.Api
import cn.jalvatra.android.features.profit.VelraLorListResp
import cn.jalvatra.android.features.profit.ExchangeDiamondsResp
import cn.jalvatra.android.features.profit.ExchangeMoneyResp
import cn.jalvatra.android.features.profit.IntegralExchangeResp
import cn.jalvatra.android.features.profit.ProfitInfo
import cn.jalvatra.android.features.profit.WithDrawItemsResp
import cn.jalvatra.android.features.profit.WithdrawRecordResp
import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ProfitApi {
    @FormUrlEncoded
    @POST("wealth/info")
    fun fetchProfitInfo(@Field("sid") sid:String):Call<Resp<ProfitInfo>>

    @FormUrlEncoded
    @POST("wealth/money/withdraw_level")
    fun fetchWithdrawLevels(@Field("sid") sid:String):Call<Resp<WithDrawItemsResp>>

    /**
     * The paged log calls pass `page` and `limit` as form fields, and the server does the paging.
     */
    @FormUrlEncoded
    @POST("wealth/money/log")
    fun fetchWithdrawLog(@Field("sid") sid:String,@Field("page") page:Int,@Field("limit") limit:Int):Call<Resp<WithdrawRecordResp>>

    @FormUrlEncoded
    @POST("wealth/coin/log")
    fun fetchCoinLog(@Field("sid") sid: String,@Field("page") page: Int,@Field("limit") limit: Int):Call<Resp<VelraLorListResp>>

    @FormUrlEncoded
    @POST("wealth/score/log")
    fun fetchScoreLog(@Field("sid") sid: String,@Field("page") page: Int,@Field("limit") limit: Int):Call<Resp<IntegralExchangeResp>>

    /**
     * The `Any` body means callers can only check whether the response succeeded, not read typed
     * data from it.
     */
    @FormUrlEncoded
    @POST("wealth/score/exchange_coin_do")
    fun exchangeCoin(@Field("sid") sid: String,@Field("sn") sn:String):Call<Resp<Any>>

    @FormUrlEncoded
    @POST("wealth/score/exchange_money_do")
    fun exchangeMoney(@Field("sid") sid: String,@Field("sn") sn:String):Call<Resp<Any>>

    @FormUrlEncoded
    @POST("wealth/score/exchange_coin_ratio")
    fun fetchCoinExchangeRatio(@Field("sid") sid: String):Call<Resp<ExchangeDiamondsResp>>

    @FormUrlEncoded
    @POST("wealth/score/exchange_money_ratio")
    fun fetchMoneyExchangeRatio(@Field("sid") sid: String):Call<Resp<ExchangeMoneyResp>>

    @FormUrlEncoded
    @POST("wealth/money/withdraw_do")
    fun withdraw(@Field("sid") sid: String,@Field("sn") sn:String):Call<Resp<Any>>


    companion object {

        // This holds the instance built by `getApi()`, and it stays unset until that first call.
        private lateinit var api:ProfitApi

        suspend fun getApi(): ProfitApi {
            // This is checked before each return, so `Api.awaitService` runs only while the cache
            // is still unset.
            if (!::api.isInitialized) api = Api.awaitService(ProfitApi::class.java)
            return api
        }
    }

}
