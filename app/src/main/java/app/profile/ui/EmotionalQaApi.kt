package app.profile.ui

import app.api.Api
import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The emotional Q&A questions EditEmotionQAPage loads (EmotionQaLoader builds the call for the
 * session id it is given). The path follows the profile lists' form (`profile/occupation_list`,
 * `profile/tag_list`); the tree names none.
 */
object EmotionalQaApi {

    interface Service {
        @FormUrlEncoded
        @POST("profile/emotional_qa_list")
        fun questions(@Field("sid") sid: String): Call<Resp<EmotionalQAList>>
    }

    /** The call that fetches the questions (with their options and the user's answers) for [sid]. */
    @JvmStatic
    fun getQuestions(sid: String): Call<Resp<EmotionalQAList>> = Api.createService(Service::class.java).questions(sid)
}
