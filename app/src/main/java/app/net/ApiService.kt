package app.net

import app.api.Api
import cn.jalvatra.android.api.profile.TagResp
import cn.jalvatra.android.api.profile.VoiceSloganDemoResp
import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Profile calls of the profile editor: the tags to pick from, and the voice signature. */
interface ApiService {

    @FormUrlEncoded
    @POST("profile/tag_list")
    fun profileTags(@Field("sid") sid: String): Call<Resp<TagResp>>

    @FormUrlEncoded
    @POST("profile/set_voice_slogan")
    fun setVoiceSlogan(
        @Field("sid") sid: String,
        @Field("voice") voice: String,
        @Field("duration") duration: Int
    ): Call<Resp<VoiceSloganDemoResp>>

    companion object {
        // Created by the first call and reused after that.
        private lateinit var api: ApiService

        suspend fun getApi(): ApiService {
            if (!::api.isInitialized) {
                api = Api.awaitService(ApiService::class.java)
            }
            return api
        }

        /** The tags a profile may pick from, for the session [sid]. */
        suspend fun getProfileTags(sid: String): Call<Resp<TagResp>> = getApi().profileTags(sid)

        /** Sets the uploaded [voice] (its URL, [duration] seconds long) as the voice signature. */
        suspend fun voiceDemoProfile(sid: String, voice: String, duration: Int): Call<Resp<VoiceSloganDemoResp>> =
            getApi().setVoiceSlogan(sid, voice, duration)
    }
}
