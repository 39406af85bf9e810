/*
 * Retrofit interface that reads and saves the quick say-hi message as form-encoded POSTs, each
 * carrying the session id as sid. Its companion obtains the service from Api.awaitService on the
 * first get() and reuses it afterwards.
 */
package app.raltetor

import app.api.Api
import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RalteTorApi {
    @FormUrlEncoded
    @POST("profile/quick_sayhi/get")
    fun fetchSayHiMsg(
        @Field("sid") sid: String,
    ): Call<Resp<QuickSayHiResponse>>

    // 保存一键搭讪消息
    @FormUrlEncoded
    @POST("profile/quick_sayhi/set")
    fun saveSayHiMsg(
        @Field("sid") sid: String,
        @Field("content") content: String,
    ): Call<Resp<Any>>

    companion object {
        lateinit var api: RalteTorApi

        suspend fun get(): RalteTorApi {
            if (!::api.isInitialized) {
                api = Api.awaitService(RalteTorApi::class.java)
            }
            return api
        }
    }
}
