/*
 * Declares the Retrofit endpoint for paged call records and keeps one service instance, fetched
 * through Api.awaitService on the first getApi call and reused after that.
 */
package app.callrecord

import retrofit2.Call
import app.api.Api
import cn.jalvatra.android.features.kingkong.chat.callrecord.CallRecordListResp
import pub.fury.network.http.Resp
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CallRecordApi {

    companion object {
        lateinit var DEFAULT: CallRecordApi
        suspend fun getApi(): CallRecordApi {
            if (!::DEFAULT.isInitialized) {
                DEFAULT =  Api.awaitService(
                    CallRecordApi::class.java
                )
            }
            return DEFAULT
        }

        val START = 0
    }

    /**
     * Sends sid and page as form fields in the body of a POST to account/call_list.
     */
    @FormUrlEncoded
    @POST("account/call_list")
    fun getCallRecords(
        @Field("sid") sid: String?,
        @Field("page") page: Int
    ): Call<Resp<CallRecordListResp>>

}
