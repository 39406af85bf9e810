package app.setting

import retrofit2.Call
import app.api.Api
import app.annotation.c_2
import app.annotation.e_2
import app.annotation.o_2
import pub.fury.network.http.Resp

interface SettingApi {

    @e_2
    @o_2("profile/settings/video_price_list")
    fun getVideoPriceList(@c_2("sid") sid: String): Call<Resp<PriceSettingResponse>>
    @e_2
    @o_2("profile/settings/set_video_price")
    fun setVideoPrice(@c_2("sid") sid: String, @c_2("price") price: Int): Call<Resp<PriceSettingResponse>>

    @e_2
    @o_2("profile/settings/voice_price_list")
    fun getVoicePriceList(@c_2("sid") sid: String): Call<Resp<PriceSettingResponse>>
    @e_2
    @o_2("profile/settings/set_voice_price")
    fun setVoicePrice(@c_2("sid") sid: String, @c_2("price") price: Int): Call<Resp<PriceSettingResponse>>

    @e_2
    @o_2("user/remove")
    fun removeUser(@c_2("sid") sid: String): Call<Resp<Any?>>

    companion object {
        // Set by getApi on first use, or assigned directly beforehand.
        lateinit var default: SettingApi

        // Only the first call suspends on Api.awaitService; later calls return the stored
        // instance.
        suspend fun getApi(): SettingApi {
            if (!::default.isInitialized) default = Api.awaitService(SettingApi::class.java)
            return default
        }
    }

}
