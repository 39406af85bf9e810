/*
 * Declares the Retrofit endpoints that fetch call-feedback configuration and submit feedback. Both
 * endpoints post form fields keyed by session id, chat and message. The companion hands out a
 * single cached instance, created on first request.
 */
package app.call.ui2

import app.api.Api
import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CallApi {
    @FormUrlEncoded
    @POST("chat/feedback/config")
    fun getFeedbackConfig(
        @Field("sid") sid: String,
        @Field("chat_id") chat_id: Long,
        @Field("message_id") message_id: Long,
    ): Call<Resp<CallFeedbackReasonResp>>

    @FormUrlEncoded
    @POST("chat/feedback/submit")
    fun submitFeedback(
        @Field("sid") sid: String,
        @Field("chat_id") chat_id: Long,
        @Field("message_id") message_id: Long,
        @Field("tags") tags: String,
        @Field("comment") comment: String,
    ): Call<Resp<Any>>

    companion object {
        private lateinit var api: CallApi

        // Suspends on Api.awaitService only while api is unset; once assigned, every later call
        // returns that same instance.
        suspend fun getApi(): CallApi {
            if (!::api.isInitialized) {
                api = Api.awaitService(CallApi::class.java)
            }
            return api
        }
    }
}
