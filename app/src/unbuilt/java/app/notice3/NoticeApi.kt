package app.notice3

import app.annotation.Field
import app.annotation.FormEncoded
import app.annotation.Post
import app.api.Api
import app.call.Call
import cn.jalvatra.android.features.session.notice.NoticeListResp
import pub.fury.network.http.Resp

/**
 * Retrofit-style declaration; the request is form-encoded and posts to profile/titan/notice.
 */
interface NoticeApi {

    @FormEncoded
    @Post("profile/titan/notice")
    fun fetchNotices(
        @Field("sid") sid: String?,
        @Field("page") page: Int
    ): Call<Resp<NoticeListResp>>

    companion object {

        lateinit var api: NoticeApi

        // Resolves the service once and caches it in api; later calls return it without awaiting.
        suspend fun get(): NoticeApi {
            if (!::api.isInitialized) {
                api = Api.awaitService(NoticeApi::class.java)
            }
            return api
        }
    }
}
