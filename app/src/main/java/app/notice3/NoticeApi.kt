/*
 * Declares a form-encoded POST that fetches one notice page for a session id. get builds the
 * service once through Api.awaitService and reuses it afterwards.
 */
package app.notice3

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import app.api.Api
import retrofit2.Call
import cn.jalvatra.android.features.session.notice.NoticeListResp
import pub.fury.network.http.Resp

interface NoticeApi {

    @FormUrlEncoded
    @POST("profile/titan/notice")
    fun fetchNotices(
        @Field("sid") sid: String?,
        @Field("page") page: Int
    ): Call<Resp<NoticeListResp>>

    companion object {

        lateinit var api: NoticeApi

        suspend fun get(): NoticeApi {
            // Reading an unset lateinit property throws, so this check comes first.
            if (!::api.isInitialized) {
                api = Api.awaitService(NoticeApi::class.java)
            }
            return api
        }
    }
}
