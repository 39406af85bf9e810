/*
 * Serves as a suspend callback that takes a login result and, in a coroutine launched for the
 * page, either finishes a successful login through refreshUserInfoAndLoginSuccess or reports the
 * error. The error branch and both callbacks passed on success call setLoginEnabled(true), so the
 * user can try again.
 */
package app.login

import app.launcher.refreshUserInfoAndLoginSuccess
import app.result.Result
import cn.jalvatra.android.MainActivity
import cn.jalvatra.android.api.user.LoginResp
import location.showFailure
import location.showToast
import pub.fury.wechat.wxapi.WXTransactionFailure
import scope.task.CoroutineScopes

class WxLoginClickContinuation(
    val page: MobileLoginPage
) : suspend (Result<LoginResp>) -> Unit {

    override suspend fun invoke(result: Result<LoginResp>) {
        CoroutineScopes.launch(page, 0L) {
            if (result is Result.Success) {
                val loginResponse = result.value
                // Only a hosting MainActivity can finish the WeChat login flow
                (page.activity as? MainActivity)
                    ?.let { refreshUserInfoAndLoginSuccess(it,
                        "WeChat",
                        { failure ->
                            page.setLoginEnabled(true)
                            // Login controls are unlocked before the failure is shown, so a retry
                            // is possible at once.
                            failure.showFailure(false)
                        },
                        { cancelable ->
                            page.setLoginEnabled(true)
                            cancelable.proceed()
                        }
                    ) }
            }

            if (result is Result.Error) {
                val throwable = result.error
                page.setLoginEnabled(true)
                // A transaction mismatch shows the sent and received transaction values in a
                // toast; any other error goes to LoginManager.handleFailure.
                if (throwable is WXTransactionFailure) {
                    showToast(
                        "微信授权事务异常 " + throwable.sentTransaction + " : " + throwable.receivedTransaction,
                        false
                    )
                } else {
                    LoginManager.handleFailure(throwable)
                }
            }
        }
    }
}
