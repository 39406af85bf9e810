/*
 * Handles a WeChat authorization result. On success it logs the code and exchanges it with the
 * server through wechatAuth. When the login succeeds, it saves the response, marks the user logged
 * in, sends the af_login event and launches a login report. Whatever happens, block receives the
 * final Result, which covers failures from either the authorization or the server call.
 */
package app.login

import android.util.Log
import app.result.Result
import cn.jalvatra.android.api.user.LoginResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import analytics.Analytics
import app.api.callRemoteV2
import app.route.TrackEventTypeSetter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import scope.task.LaunchScope

class WechatLoginContinuation(
    private val result: Result<SendAuth.Resp>,
    private val block: suspend (Result<LoginResp>) -> Unit,
    private val source: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        // If result is already a failure, the logging, fetch and save steps are skipped and that
        // failure goes straight to block.
        val loginResult = result.onDataAsync {
            if (com.google.gson.internal.g_2.a) {
                Log.v("WECHAT", "授权成功，code=${it.code}")
            }
        }.flatMapAsync { r ->
            WechatAuthResultFetcher(source).fetch(r)
        }.onDataAsync {
            LoginManager.saveLoginResp(it)
            LoginManager.updateLoginState(true)
            val trackEventType = "WeChat"
            Analytics.sendEvent("af_login", TrackEventTypeSetter(trackEventType))
            // The report runs in a new scope that is separate from this LaunchScope, so block is
            // called without waiting for it.
            CoroutineScope(Dispatchers.Default).launch {
                app.route.loginReportCoroutine(trackEventType)
            }
        }
        block(loginResult)
    }

    /**
     * Keeps source fixed for the wechatAuth request made with the authorization code.
     */
    private class WechatAuthResultFetcher(private val source: Int) {
        suspend fun fetch(result: SendAuth.Resp): Result<LoginResp> {
            return callRemoteV2 { wechatAuth(result.code, source) }
        }
    }
}
