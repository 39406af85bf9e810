/*
 * Declares the Retrofit endpoints for identity verification and caches one service instance in the
 * companion. Each of the six calls is a form-encoded POST whose first field is sid, and each
 * returns an unexecuted Call wrapping Resp. Callers such as RealPersonAuthPage get the service
 * through getApi and build the call inside callApiV2, whose lambda supplies the sid.
 */
package app.auth

import app.api.Api
import cn.jalvatra.android.features.setting.auth.AuthParamModel
import cn.jalvatra.android.features.setting.auth.AuthStatus
import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthApi {
    /**
     * photoPath is nullable here and in confirmHumanAuth. Retrofit leaves out a form field whose
     * value is null, so the request is then sent without photo_path.
     */
    @POST("profile/titan/alipay_human_auth_init")
    @FormUrlEncoded
    fun initAlipayAuth(
        @Field("sid") sid: String,
        @Field("return_url") returnUrl: String,
        @Field("cert_no") certNo: String,
        @Field("cert_name") certName: String,
        @Field("biz_code") bizCode: String,
        @Field("photo_path") photoPath: String?,
    ): Call<Resp<AuthParamModel>>

    @POST("profile/titan/alipay_human_auth_query")
    @FormUrlEncoded
    fun queryAuthStatus(
        @Field("sid") sid: String,
        @Field("certify_id") certifyId: String
    ): Call<Resp<AuthStatus>>

    @POST("profile/titan/human_auth")
    @FormUrlEncoded
    fun submitHumanAuth(
        @Field("sid") sid: String,
        @Field("photo_path") photoPath: String
    ): Call<Resp<Any>>

    @POST("profile/titan/alipay_auth")
    @FormUrlEncoded
    fun submitAlipayAuth(
        @Field("sid") sid: String,
        @Field("name") name: String,
        @Field("card_no") cardNo: String,
    ): Call<Resp<Any>>

    @POST("profile/titan/alipay_human_auth_confirm")
    @FormUrlEncoded
    fun confirmHumanAuth(
        @Field("sid") sid: String,
        @Field("cert_no") certNo: String,
        @Field("cert_name") certName: String,
        @Field("certify_id") certifyId: String,
        @Field("photo_path") photoPath: String?,
    ): Call<Resp<Any>>

    @POST("profile/titan/name_auth")
    @FormUrlEncoded
    fun submitNameAuth(
        @Field("sid") sid: String,
        @Field("photo_path1") photoPath1: String,
        @Field("photo_path2") photoPath2: String,
        @Field("name") fullName: String,
        @Field("card_no") fullNo: String,
    ): Call<Resp<Any>>

    companion object {
        // Reading api directly before getApi has assigned it throws
        // UninitializedPropertyAccessException.
        lateinit var api: AuthApi
        suspend fun getApi(): AuthApi {
            // The first call suspends until Api.awaitService yields the service, and later calls
            // return the stored instance without waiting.
            if (!::api.isInitialized) {
                api = Api.awaitService(AuthApi::class.java)
            }
            return api
        }
    }
}
