/*
 * Turns teenager mode off once the password has been accepted. It clears the stored flag and
 * password, refreshes user info, and on success waits briefly before proceeding and marking the
 * user logged in. PwdInputCoroutine runs this as its launch block.
 */
package app.teenager

import app.launcher.refreshUserInfoAndLoginSuccess
import app.login.LoginManager
import app.route.LoginStore
import kotlinx.coroutines.delay
import location.showFailure
import app.ui.base.BaseRouterActivity

suspend fun TeenagerModeRelievePage.pwdInput() {
    // With no attached activity, nothing is cleared or refreshed.
    if (activity == null)
        return

    // The stored mode values are cleared before the refresh, so a refresh failure only shows an
    // error and does not restore them.
    LoginStore.getLoginStore().putBoolean("teenager_mode", false)
    LoginStore.getLoginStore().putString("teenager_mode_pwd", "")
    refreshUserInfoAndLoginSuccess(activity as BaseRouterActivity, "teenager_mode", {
        showFailure(it, false)
    }) {
        delay(100)
        it.proceed()
        LoginManager.updateLoginState(true)
    }
}

/** The launch block run when the entered password matches: pwdInput on the page. */
class PwdInputCoroutine(
    private val page: TeenagerModeRelievePage,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (scope.task.LaunchScope) -> Unit {
    override suspend fun invoke(scope: scope.task.LaunchScope) = page.pwdInput()
}
