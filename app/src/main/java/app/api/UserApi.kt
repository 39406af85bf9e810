package app.api

import app.login.LoginManager
import cn.jalvatra.android.api.user.RandomNicknameResp
import pub.fury.blast.error.LoginStateException
import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The signed-in user's own profile calls the profile pages make inside callApiV2: a made-up
 * nickname, the basic profile of the sign-up step, and the hobbies and character tags. The forms
 * without a sid take it from ApiHelper, as callApiV2 does.
 */
object UserApi {

    /** A nickname the server makes up for the user's sex (user/rand_nickname). */
    fun randomNickname(): Call<Resp<RandomNicknameResp>> =
        app.user.UserApi.INSTANCE.randomNickname(LoginManager.gender.toString(), "")

    /** Saves the basic profile the sign-up step asks for: age, avatar, nickname, sex and signature. */
    suspend fun completeBasicProfile(
        age: Int, avatarPath: String, nickname: String, sex: String, signature: String
    ): Call<Resp<Any>> = service.completeBasicProfile(
        ApiHelper.sidGetter() ?: throw LoginStateException(), age, avatarPath, nickname, sex, signature
    )

    /** Saves the hobbies: a JSON object of hobby name to its tags, e.g. {"A":["x"],"B":[]}. */
    fun saveHobbies(sid: String, hobbies: String): Call<Resp<Any>> = service.saveHobbies(sid, hobbies)

    /** Saves the character tags: a JSON array of the tag names. */
    fun saveTags(sid: String, tags: String): Call<Resp<Any>> = service.saveTags(sid, tags)

    interface Service {
        // The sign-up's second step, as the app's own service (app.user.UserApi.completeRegister) posts it.
        @FormUrlEncoded
        @POST("user/complete_register_step2")
        fun completeBasicProfile(
            @Field("sid") sid: String,
            @Field("age") age: Int,
            @Field("avatar_path") avatarPath: String,
            @Field("nickname") nickname: String,
            @Field("sex") sex: String,
            @Field("signature") signature: String,
        ): Call<Resp<Any>>

        @FormUrlEncoded
        @POST("profile/set_hobbies")
        fun saveHobbies(@Field("sid") sid: String, @Field("hobbies") hobbies: String): Call<Resp<Any>>

        @FormUrlEncoded
        @POST("profile/set_tags")
        fun saveTags(@Field("sid") sid: String, @Field("tags") tags: String): Call<Resp<Any>>
    }

    // Created by the first call and reused after that.
    private val service: Service by lazy { Api.createService(Service::class.java) }
}
