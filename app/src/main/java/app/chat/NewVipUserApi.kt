/*
 * Retrofit service with form-encoded POSTs: one fetches the latest VIP male users for a session
 * id, the other sends one greeting message to several users whose ids travel together in a single
 * user_ids string.
 */
package app.chat

import app.api.Api
import cn.jalvatra.android.features.kingkong.chat.NewVipUserListResp
import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface NewVipUserApi {
    @FormUrlEncoded
    @POST("user/titan/latest_boy_vip")
    fun latestBoyVip(
        @Field("sid") sid: String,
    ): Call<Resp<NewVipUserListResp>>

    @FormUrlEncoded
    @POST("sns/titan/girl_multi_sayhi")
    fun sayHiToGirls(
        @Field("sid") sid: String,
        @Field("user_ids") ids: String,
        @Field("say_hi_msg") message: String,
    ): Call<Resp<Unit>>

    companion object {
        // Reading DEFAULT before default() has assigned it throws
        // UninitializedPropertyAccessException.
        lateinit var DEFAULT: NewVipUserApi

        // Creates the service once and reuses it afterwards.
        suspend fun default(): NewVipUserApi {
            if (!::DEFAULT.isInitialized) {
                DEFAULT = Api.createService(NewVipUserApi::class.java)
            }
            return DEFAULT
        }
    }
}
