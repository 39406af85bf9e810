package app.api

import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Profile saves the profile pages send as compiled request bodies (SaveDataCoroutine,
 * ModifySloganCoroutine): each builds the call for the session id it is given.
 */
class ProfileRepository {

    interface Service {
        @FormUrlEncoded
        @POST("profile/set_emotional_qa")
        fun updateJson(@Field("sid") sid: String, @Field("json") json: String): Call<Resp<Any?>>

        @FormUrlEncoded
        @POST("profile/set_slogan")
        fun updateSlogan(@Field("sid") sid: String, @Field("slogan") slogan: String): Call<Resp<Any?>>
    }

    companion object {
        private fun service(): Service = Api.createService(Service::class.java)

        /** Saves the emotional Q&A answers, given as one JSON object ({"question id": answer, ...}). */
        fun updateJson(sid: String, json: String): Call<Resp<Any?>> = service().updateJson(sid, json)

        /** Saves the text slogan (the signature line of the profile). */
        fun updateSlogan(sid: String, slogan: String): Call<Resp<Any?>> = service().updateSlogan(sid, slogan)
    }
}
