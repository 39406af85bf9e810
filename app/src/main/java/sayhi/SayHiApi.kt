/*
 * Declares two form-encoded POST endpoints, one for a page of recommended users and one for
 * greeting users by id, both sent with a session id and coordinates as strings. The companion
 * builds the service on the first suspend call and keeps it in a shared property.
 */
package sayhi

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import cn.jalvatra.android.api.user.UserInfoPageResp
import pub.fury.network.http.Resp
import app.api.Api

interface SayHiApi {
    @POST("sns/titan/recommend_user")
    @FormUrlEncoded
    fun recommendUsers(
        @Field("sid") sid: String,
        @Field("page") page: Int,
        @Field("latitude") latitude: String,
        @Field("longitude") longitude: String,
    ): Call<Resp<UserInfoPageResp>>

    /**
     * 打招呼
     *
     * @param userIds 传 "all" 表示发给所有人
     */
    @POST("sns/titan/sayhi")
    @FormUrlEncoded
    fun sayHi(
        @Field("sid") sid: String,
        @Field("user_ids") userIds: String,
        @Field("latitude") latitude: String,
        @Field("longitude") longitude: String,
        @Field("source") source: String?,
    ): Call<Resp<Unit>>

    companion object ApiCompanion {
        // This throws if read before getApi has assigned it at least once.
        lateinit var api: SayHiApi

        suspend fun getApi(): SayHiApi {
            // The service is awaited only once, and every later call returns the stored instance.
            if (!::api.isInitialized) {
                api = Api.awaitService<SayHiApi>(SayHiApi::class.java)
            }
            return api
        }
    }
}
