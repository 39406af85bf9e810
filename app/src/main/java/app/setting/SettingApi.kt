/*
 * Declares Retrofit form-POST endpoints, each keyed by the session sid, for listing and setting
 * video and voice prices and for removing a user. The companion creates one shared service through
 * Api.awaitService on the first getApi call and reuses it afterward. The request classes in this
 * package all reach the endpoints through getApi.
 */
package app.setting

import retrofit2.Call
import app.api.Api
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import pub.fury.network.http.Resp

interface SettingApi {

    @FormUrlEncoded
    @POST("profile/settings/video_price_list")
    fun getVideoPriceList(@Field("sid") sid: String): Call<Resp<PriceSettingResponse>>
    @FormUrlEncoded
    @POST("profile/settings/set_video_price")
    fun setVideoPrice(@Field("sid") sid: String, @Field("price") price: Int): Call<Resp<PriceSettingResponse>>

    @FormUrlEncoded
    @POST("profile/settings/voice_price_list")
    fun getVoicePriceList(@Field("sid") sid: String): Call<Resp<PriceSettingResponse>>
    @FormUrlEncoded
    @POST("profile/settings/set_voice_price")
    fun setVoicePrice(@Field("sid") sid: String, @Field("price") price: Int): Call<Resp<PriceSettingResponse>>

    @FormUrlEncoded
    @POST("user/remove")
    fun removeUser(@Field("sid") sid: String): Call<Resp<Any?>>

    companion object {
        // Assigned only by getApi, so reading it directly before that throws
        // UninitializedPropertyAccessException.
        lateinit var default: SettingApi

        suspend fun getApi(): SettingApi {
            if (!::default.isInitialized) default = Api.awaitService(SettingApi::class.java)
            return default
        }
    }

}
