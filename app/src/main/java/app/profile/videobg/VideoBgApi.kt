/*
 * Declares the Retrofit endpoint that posts a chosen video's path, duration and dimensions as form
 * fields to profile/set_video_background, and ApiHolder hands out one shared instance of it.
 */
package app.profile.videobg

import app.api.Api
import retrofit2.http.Field as c_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.POST as o_2
import pub.fury.network.http.Resp
import retrofit2.Call

interface VideoBgApi {

    companion object {
        const val beginCode: Int = 0
    }

    @e_2
    @o_2("profile/set_video_background")
    fun setVideoBackground(
        @c_2("sid") sid: String,
        @c_2("video_path") video_path: String,
        @c_2("video_time") video_time: Int,
        @c_2("video_width") video_width: Int,
        @c_2("video_height") video_height: Int
    ): Call<Resp<Unit>>

    object ApiHolder {

        private lateinit var api: VideoBgApi

        // Creates the service through Api.awaitService on the first call and returns the cached
        // instance on every later call.
        suspend fun getApi(): VideoBgApi {
            if (!::api.isInitialized) {
                api = Api.awaitService(VideoBgApi::class.java)
            }
            return api
        }
    }

}
