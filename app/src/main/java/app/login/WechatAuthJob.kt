/*
 * Builds, but does not run, the WeChat login call, sending the UuidHelper id as device_id along
 * with the auth code and sex.
 */
package app.login

import cn.jalvatra.android.api.user.LoginResp
import app.ids.UuidHelper
import pub.fury.network.http.Resp
import retrofit2.Call

suspend fun wechatAuth(code: String, sex: Int): Call<Resp<LoginResp>> {
    val api = TTLoginApi.default()
    val uuid: String = UuidHelper.getUuid()
    return api.authWechat(uuid, code, sex)
}
