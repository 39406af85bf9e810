/*
 * Declares the form-encoded POST endpoints that fetch and acknowledge inbox pop-ups, and keeps a
 * single service instance in the companion object. Callers go through getApi, which creates the
 * instance on first use and reuses it afterwards.
 */
package alert.popups

import app.api.Api
import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PopUpsApi {
    companion object {
        lateinit var api: PopUpsApi

        /**
         * 懒加载获取接口实例。
         */
        suspend fun getApi(): PopUpsApi {
            // The isInitialized check is needed because reading an unassigned lateinit property
            // throws.
            if (!::api.isInitialized) {
                api = Api.awaitService(PopUpsApi::class.java)
            }
            return api
        }
    }

    /**
     * 拉取弹窗列表。
     */
    @POST("hello/inbox/fetch")
    @FormUrlEncoded
    fun fetchInbox(
        @Field("sid") sid: String
    ): Call<Resp<PopUpsListResponse>>

    /**
     * 确认弹窗。
     */
    @POST("hello/inbox/ack")
    @FormUrlEncoded
    fun acknowledgeInbox(
        @Field("sid") sid: String,
        @Field("ids") msgIds: String
    ): Call<Resp<Unit>>
}
