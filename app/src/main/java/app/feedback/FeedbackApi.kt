package app.feedback

import app.api.Api
import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The feedback endpoint: what kind of problem, the user's description and the uploaded pictures. */
interface FeedbackApi {

    /** [pictures]: the urls of the uploaded screenshots joined with ",", empty for none. */
    @POST("profile/titan/feedback")
    @FormUrlEncoded
    fun submitFeedback(
        @Field("sid") sid: String,
        @Field("type") type: String,
        @Field("content") content: String,
        @Field("pictures") pictures: String
    ): Call<Resp<Any>>

    companion object {
        private var api: FeedbackApi? = null

        suspend fun getApi(): FeedbackApi =
            api ?: Api.awaitService(FeedbackApi::class.java).also { api = it }
    }
}
