/*
 * Builds the quick phone-auth call that callRemoteV2 runs. It sends the device UUID, the token and
 * mode, plus the fixed values "86" and 0L.
 */
package app.login

import pub.fury.network.http.Resp
import retrofit2.Call
import cn.jalvatra.android.api.user.LoginResp
import app.ids.UuidHelper

class MobAuthRequestContinuation(private val mode: Int, private val token: String) : suspend () -> Call<Resp<LoginResp>> {
    override suspend fun invoke(): Call<Resp<LoginResp>> {
        return TTLoginApi.default().authPhoneQuick(UuidHelper.getUuid(), token, mode, "86", 0L)
    }
}
