package app.login

import app.result.Result
import cn.jalvatra.android.api.user.LoginResp
import app.ids.UuidHelper

/**
 * Exchanges the quick-auth token for a login response, sent with this device's uuid.
 */
class MobAuthRequestContinuation(private val mode: Int, private val token: String) {
    suspend fun invoke(): Result<LoginResp> {
        return TTLoginApi.api().authPhoneQuick(uuid = UuidHelper.getUuid(), token = token, mode = mode, prefix = "86", 0L)
    }
}
