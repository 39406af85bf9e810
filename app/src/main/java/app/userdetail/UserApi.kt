/*
 * Declares Retrofit form-encoded POST endpoints for the titan profile and user detail, comment
 * notes, blacklist add and remove, and reports. Each endpoint sends the session id as the sid
 * field and returns a Call of Resp. Callers get the service through the companion's suspend
 * getApi, which builds it with Api.awaitService on first use and returns the same instance
 * afterwards.
 */
package app.userdetail

import cn.jalvatra.android.features.detail.UserDetailResp
import cn.jalvatra.android.features.kingkong.me.TitanProfileResp
import app.api.Api
import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface UserApi {
    @FormUrlEncoded
    @POST("profile/titan/info")
    fun getTitanProfile(
        @Field("sid") sid: String,
    ): Call<Resp<TitanProfileResp>>

    @FormUrlEncoded
    @POST("user/titan/detail")
    fun getTitanDetail(
        @Field("sid") sid: String,
        @Field("user_id") target_user_id: Long,
        @Field("source") source: String,
    ): Call<Resp<UserDetailResp>>

    companion object {
        private lateinit var api: UserApi

        // Creates the service once and reuses it afterwards.
        suspend fun getApi(): UserApi {
            // The isInitialized check lets later calls skip awaitService; the first caller
            // suspends until the service is built.
            if (!::api.isInitialized) {
                api = Api.awaitService(UserApi::class.java)
            }
            return api
        }
    }

    @FormUrlEncoded
    @POST("profile/set_comment")
    fun setComment(
        @Field("sid") sid: String,
        @Field("comment") note: String,
        @Field("user_id") user_id: Long,
    ): Call<Resp<Any>>

    @FormUrlEncoded
    @POST("user/add_black_list")
    fun addToBlackList(
        @Field("sid") sid: String,
        @Field("user_id") user_id: Long,
    ): Call<Resp<Any>>

    @FormUrlEncoded
    @POST("user/remove_black_list")
    fun removeFromBlackList(
        @Field("sid") sid: String,
        @Field("user_id") user_id: Long,
    ): Call<Resp<Any>>

    @FormUrlEncoded
    @POST("tools/report")
    fun reportUser(
        @Field("sid") sid: String,
        @Field("user_id") user_id: Long,
        @Field("reason") reason: String,
        @Field("note") note: String,
        @Field("photo_path_list") photo_path_list: String,
        @Field("type") type: String,
    ): Call<Resp<Any>>

    /**
     * Posts to the same tools/report path with the same fields as reportUser.
     */
    @FormUrlEncoded
    @POST("tools/report")
    fun reportUserCopy(
        @Field("sid") sid: String,
        @Field("user_id") user_id: Long,
        @Field("reason") reason: String,
        @Field("note") note: String,
        @Field("photo_path_list") photo_path_list: String,
        @Field("type") type: String,
    ): Call<Resp<Any>>
}
