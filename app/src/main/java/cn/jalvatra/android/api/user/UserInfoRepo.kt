package cn.jalvatra.android.api.user

import app.api.Api
import app.api.ApiHelper
import pub.fury.blast.error.LoginStateException
import app.api.callApiV2
import app.result.Result
import app.userdetail.UserApi
import cn.jalvatra.android.features.kingkong.me.TitanProfileResp
import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The signed-in user's own profile as the profile editor reads and changes it: the profile
 * (profile/titan/info) and the hobbies with their tags.
 */
object UserInfoRepo {

    /** The profile call for the current session (the sid comes from ApiHelper, as callApiV2 does). */
    suspend fun getUserTitanProfile(): Call<Resp<TitanProfileResp>> =
        UserApi.getApi().getTitanProfile(ApiHelper.sidGetter() ?: throw LoginStateException())

    /**
     * Saves the user's hobbies; [hobbies] is the JSON object of hobby name to its tags, e.g.
     * {"A":["x","y"],"B":[]}.
     */
    suspend fun setUserHobbies(hobbies: String): Result<Any> =
        callApiV2 { sid -> getApi().setHobbies(sid, hobbies) }

    interface HobbyApi {
        @FormUrlEncoded
        @POST("profile/set_hobbies")
        fun setHobbies(
            @Field("sid") sid: String,
            @Field("hobbies") hobbies: String,
        ): Call<Resp<Any>>
    }

    // Created by the first call and reused after that.
    private lateinit var api: HobbyApi

    private suspend fun getApi(): HobbyApi {
        if (!::api.isInitialized) {
            api = Api.awaitService(HobbyApi::class.java)
        }
        return api
    }
}
