/*
 * Declares the form-encoded POST that fetches one page of videos for a session, and keeps one
 * shared service instance for callers.
 */
package app.videolist

import app.api.Api
import cn.jalvatra.android.features.kingkong.videos.VideosListResp
import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface VideoApi {
    @FormUrlEncoded
    @POST("sns/titan/video_show")
    fun fetchVideos(@Field("sid") sessionId: String, @Field("page") page: Int): Call<Resp<VideosListResp>>

    companion object {
        lateinit var default: VideoApi

        const val START_PAGE = 0

        // Builds the service only on the first call and then reuses it, because reading default
        // before it is set throws.
        suspend fun get(): VideoApi {
            if (!::default.isInitialized) {
                default = Api.awaitService(VideoApi::class.java)
            }
            return default
        }
    }
}
