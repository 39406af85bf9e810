/*
 * Extension helpers that open the "more" action sheet for a user and carry out the chosen action.
 * The actions are report, block or unblock, and ban. Block and ban each show a loading dialog,
 * make an API call through callApiV2, dismiss the dialog and show a toast. They show a failure
 * message instead when the call errors.
 */
package app.dialog

import app.api.callApiV2
import location.showFailure
import location.showToast
import location.showToastRes
import app.navigation.NavigationHost
import app.permission.banUserApi
import app.result.Result
import app.userdetail.ReportUserFragment

/**
 * 拉黑
 */
suspend fun NavigationHost.blockOrUnblockUser(
    isBlackedUser: Boolean,
    userId: Long,
    userName: String){
    // 选项事件的处理
    LoadingDialog.show(this)
    // The current blacklist state decides the request: a blacklisted user is unblocked, anyone
    // else is blocked. callApiV2 supplies the token as it.
    when (val result = if (isBlackedUser) callApiV2 { UnblockUserAction(userId)(it) } else callApiV2 { BlockUserCoroutine(userId)(it) }) {
        is Result.Error -> {
            // The loading dialog is dismissed on both branches before any message appears, so it
            // never stays on screen.
            LoadingDialog.dismiss(this)
            showFailure(result.error, false)
        }

        is Result.Success -> {
            LoadingDialog.dismiss(this)
            if (isBlackedUser) {
                // 把用户从黑名单移除
                showToast("已移出黑名单", false)
            } else {
                // 把用户拉黑
                val content = "已拉黑用户${userName}"
                showToast(content, false)
            }
        }
    }
}

/**
 * 封禁用户
 */
suspend fun NavigationHost.banUser(userId: Long): Result<Any> {
    LoadingDialog.show(this@banUser)
    val result = callApiV2 {
        banUserApi(it, userId)
    }
    when (result) {
        is Result.Error -> {
            LoadingDialog.dismiss(this@banUser)
            showFailure(result.error, false)
        }

        is Result.Success -> {
            LoadingDialog.dismiss(this@banUser)
            showToastRes(2131886197)
        }
    }
    // The result is returned so the caller can react to success or error after the toast.
    return result
}

suspend fun NavigationHost.showMoreAction(
    titleText: String,
    userId: Long,
    isBlackedUser: Boolean = false,
    isAdmin: Boolean = false
): Int? {
    // The sheet's answer is an action code, or null if nothing was chosen.
    val action: Int? = pushAsync("moreAction") {
        // The blacklist button is shown only when isAdmin is true, not based on the blacklist
        // state.
        put("show_add_to_black_list_btn", isAdmin)
        put("in_black_list", isBlackedUser)
    }
    // Codes other than 6, 7 and 9, and null, do nothing here, but they are still returned to the
    // caller.
    when (action) {
        6 -> ReportUserFragment.ReportNavigator.openReport(this, titleText, userId)
        7 -> blockOrUnblockUser(isBlackedUser, userId, titleText)
        9 -> banUser(userId)
    }
    return action
}

/** The "more" sheet of a chat with the user, without the blacklist button (see showMoreAction). */
suspend fun showMoreSheet(host: NavigationHost, titleText: String, userId: Long): Int? =
    host.showMoreAction(titleText, userId)
