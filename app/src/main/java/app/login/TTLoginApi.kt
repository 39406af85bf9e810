/*
 * Declares form-encoded Retrofit POST endpoints for login by SMS code, WeChat code and quick phone
 * token. Each returns a Call of Resp<LoginResp>, which the caller must still execute or enqueue.
 * The companion stores one service obtained from Api.awaitService and hands it out through
 * default().
 */
package app.login

import app.api.Api
import cn.jalvatra.android.api.user.LoginResp
import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TTLoginApi {

    @FormUrlEncoded
    @POST("user/titan/auth_phone")
    fun authPhone(
        @Field("device_id") deviceId: String,
        @Field("phone") phone: String,
        @Field("sms_code") smsCode: String,
        @Field("country_code") countryCode: Int,
        @Field("sex") sex: Int,
        @Field("user_id") userId: Long,
        @Field("sid") sid: String,
    ): Call<Resp<LoginResp>>

    @FormUrlEncoded
    @POST("user/titan/auth_wechat")
    fun authWechat(
        @Field("device_id") deviceId: String,
        @Field("code") code: String,
        @Field("sex") sex: Int,
    ): Call<Resp<LoginResp>>

    @FormUrlEncoded
    @POST("user/titan/auth_phone_quick")
    fun authPhoneQuick(
        @Field("device_id") deviceId: String,
        @Field("token") token: String,
        @Field("sex") sex: Int,
        @Field("country_code") countryCode: String,
        @Field("user_id") userId: Long,
    ): Call<Resp<LoginResp>>

    companion object {

        /**
         * 缓存的 Api 实例（避免重复创建）。
         */
        lateinit var DEFAULT: TTLoginApi

        /**
         * 获取 Api 实例（懒加载）。
         *
         * @return TTLoginApi 实例。
         */
        suspend fun default(): TTLoginApi {
            // Only the first call suspends on Api.awaitService; later calls return the stored
            // instance. Reading DEFAULT directly before default() has run throws
            // UninitializedPropertyAccessException.
            if (!::DEFAULT.isInitialized) {
                DEFAULT = Api.awaitService(TTLoginApi::class.java)
            }
            return DEFAULT
        }
    }
}
