package app.call

import android.app.Activity
import app.auth.checkAuth

/**
 * Runs a call action only when the account may use the function (18 voice call, 19 video call):
 * [checkAuth] does the ACL check and shows its prompts. Without an activity nothing runs.
 */
object CallGuard {
    suspend fun runChecked(activity: Activity?, funcId: Int, block: suspend () -> Unit) {
        if (activity == null) return
        checkAuth(activity, funcId, block)
    }
}
