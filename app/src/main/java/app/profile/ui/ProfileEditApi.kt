package app.profile.ui

import app.api.Api
import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The profile editor's save call: the basic fields of the profile, sent as one form. */
interface ProfileEditApi {

    @FormUrlEncoded
    @POST("profile/update")
    fun updateProfile(
        @Field("sid") sid: String,
        @Field("nickname") nickname: String,
        @Field("age") age: Int,
        @Field("weight") weight: String,
        @Field("height") height: String,
        @Field("education") education: String,
        @Field("occupation") occupation: String,
        @Field("constellation") area: String,
        @Field("emotional_state") residence: String,
        @Field("income") annualIncome: String,
    ): Call<Resp<Unit>>

    companion object {
        // Created by the first getApi call and reused after that.
        private lateinit var api: ProfileEditApi

        suspend fun getApi(): ProfileEditApi {
            if (!::api.isInitialized) {
                api = Api.awaitService(ProfileEditApi::class.java)
            }
            return api
        }
    }
}
