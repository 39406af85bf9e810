/*
 * Gates a feature behind the user's access-control entry. checkAuth looks up the ACL value for a
 * function id, turns it into an outcome code, and then either runs the caller's block or shows a
 * prompt. A config flag skips the check entirely. The prompt helpers suspend until the user
 * answers. On confirmation they either reopen the last chat or open the level-rule route, and
 * getFuncName supplies the feature label used in the not-allowed message.
 */
@file:JvmName("AuthUtilsKt")

package app.auth

import android.app.Activity
import app.alert.showCommonAlertDialog
import app.chat2.ChatRepo
import app.config.ConfigManager
import app.config.AclManager
import app.dialog.ConfirmDialog
import app.login.LoginManager
import app.navigation.ModalRouter
import app.navigation.NavigationHost
import app.route.openGrowLevelRule
import app.ui.base.BaseRouterActivity
import cn.jalvatra.android.MainActivity
import cn.jalvatra.android.R
import cn.jalvatra.android.features.alert.CommonAlertInfo

/**
 * The activity must be a BaseRouterActivity; for any other activity the function returns without
 * running block or showing anything.
 */
suspend fun checkAuth(activity: Activity, funcId: Int, block: suspend () -> Unit) {
    val navHost = ModalRouter.getInstance()
    val activity2 = activity as? BaseRouterActivity ?: return
    // While this flag is set, block runs with no ACL lookup at all.
    if (ConfigManager.isExtraFlagOne) {
        block()
        return
    }
    val aclInfo = AclManager.aclInfo
    // Missing ACL info or an unknown function id yields 0, which falls through to "not verified"
    val i = when (funcId) {
        17 -> aclInfo?.textChat ?: 0
        18 -> aclInfo?.voiceCall ?: 0
        19 -> aclInfo?.videoCall ?: 0
        20 -> aclInfo?.groupChat ?: 0
        21 -> aclInfo?.videoBackground ?: 0
        22 -> aclInfo?.lorsaFen ?: 0
        23 -> aclInfo?.videoMatch ?: 0
        24 -> aclInfo?.postMoment ?: 0
        25 -> aclInfo?.wechatExchange ?: 0
        32 -> aclInfo?.exchangeLocation ?: 0
        33 -> aclInfo?.enterConversation ?: 0
        34 -> aclInfo?.enterGroupChat ?: 0
        35 -> aclInfo?.quickEarn ?: 0
        36 -> aclInfo?.broadcastClick ?: 0
        37 -> aclInfo?.likeMoment ?: 0
        38 -> aclInfo?.report ?: 0
        39 -> aclInfo?.viewUserDetail ?: 0
        40 -> aclInfo?.greet ?: 0
        41 -> aclInfo?.like ?: 0
        48 -> aclInfo?.showActivityMessage ?: 0
        49 -> aclInfo?.setGreeting ?: 0
        50 -> aclInfo?.setCallPrice ?: 0
        51 -> aclInfo?.func51 ?: 0
        52 -> aclInfo?.exchangeWechat ?: 0
        else -> 0
    }
    // Maps the ACL value to an outcome: 1 keeps i2 = 1 and runs block, -1 through -4 give outcomes
    // 2 through 5, and any other value, including 0, gives 6. For example, an ACL value of -2
    // gives i2 = 3, the real-person auth path.
    var i2 = 1
    when (i) {
        -4 -> i2 = 5
        -3 -> i2 = 4
        -2 -> i2 = 3
        -1 -> i2 = 2
        else -> if (i != 1) {
            i2 = 6
        }
    }

    when (i2) {
        1 -> block()
        2 -> {
            showLevelNotEnoughDialog(navHost, funcId)
            return
        }
        3 -> {
            // A pending auth status shows the confirm dialog. Otherwise an alert is shown, but
            // only when the activity is a MainActivity, so other activities get nothing on this
            // path and block does not run.
            if (LoginManager.authStatus?.name?.isPending == true) {
                showRealNameAuthDialog(navHost, activity2)
                return
            }
            (activity as? MainActivity)?.let {
                showCommonAlertDialog(it, navHost, CommonAlertInfo("", "完成真人认证<br>赚钱机率提升<font color=\"#FF0000\" size=\"5\">200</font>%", "去认证", "realNameAuth", R.drawable.login_logo), false)
            }
        }
        // The VIP prompt; as in case 3, it appears only from a MainActivity, and block never runs.
        4 -> {
            (activity as? MainActivity)?.let {
                showCommonAlertDialog(it, navHost, CommonAlertInfo("", "请成为VIP", "成为VIP", "/home@me", R.drawable.login_logo), false)
            }
        }
        5 -> {
            showFuncNotAllowDialog(activity2, navHost, funcId)
            return
        }
        6 -> {
            showNotVerifiedDialog(navHost, activity2)
            return
        }
        else -> {
            return
        }
    }
}

/**
 * Each show*Dialog suspends on ConfirmDialog.showAndAwait with navHost as the request client. Only
 * an explicit true reopens the last chat; cancel or null does nothing.
 */
suspend fun showRealNameAuthDialog(navHost: NavigationHost, activity: BaseRouterActivity) {
    if (ConfirmDialog.Factory.showAndAwait(title = activity.getString(R.string.think_more), content = activity.getString(R.string.to_go_real_name_auth), showCancel = true, cancelable = true, cancelOnTouchOutside = false, confirmText = activity.getString(R.string.confirm_text), requestClient = navHost) == true) {
        ChatRepo.reopenLastChat()
    }
}

suspend fun showNotVerifiedDialog(navHost: NavigationHost, activity: BaseRouterActivity) {
    if (ConfirmDialog.Factory.showAndAwait(title = activity.getString(R.string.think_more), content = activity.getString(R.string.not_verified), showCancel = true, cancelable = true, cancelOnTouchOutside = false, confirmText = activity.getString(R.string.confirm_text), requestClient = navHost) == true) {
        ChatRepo.reopenLastChat()
    }
}

suspend fun showFuncNotAllowDialog(activity: BaseRouterActivity, navHost: NavigationHost, funcId: Int) {
    if (ConfirmDialog.Factory.showAndAwait(title = activity.getString(R.string.not_authed), content = activity.getString(R.string.function_not_allow_tip, getFuncName(funcId)), showCancel = true, cancelable = true, cancelOnTouchOutside = false, confirmText = activity.getString(R.string.confirm_text), requestClient = navHost) == true) {
        ChatRepo.reopenLastChat()
    }
}

suspend fun showLevelNotEnoughDialog(navHost: NavigationHost, funcId: Int) {
    // Routes to the levelNotEnough screen carrying funcId and awaits a nullable Boolean result;
    // only true opens the level rule page.
    if (navHost.awaitRoute<Boolean?>("levelNotEnough", PushUnlockLevelAction(funcId)) == true) {
        openGrowLevelRule(navHost)
    }
}

/**
 * Returns the label inserted into function_not_allow_tip. Ids 25 and 52 share one label, and any
 * id not matched below yields an empty string.
 */
fun getFuncName(funcId: Int): String {
    if (funcId == 17) {
        return "文字聊天"
    }
    if (funcId == 18) {
        return "语音通话"
    }
    if (funcId == 19) {
        return "视频通话"
    }
    if (funcId == 24) {
        return "发布动态"
    }
    if (funcId == 25) {
        return "交换微信"
    }
    if (funcId == 32) {
        return "交换位置"
    }
    if (funcId == 33) {
        return "进入会话"
    }
    if (funcId == 34) {
        return "进入群聊"
    }
    if (funcId == 52) {
        return "交换微信"
    }
    if (funcId == 20) {
        return "群聊聊天"
    }
    if (funcId == 21) {
        return "设置视频背景"
    }
    if (funcId == 22) {
        return "语音速配"
    }
    if (funcId == 23) {
        return "视频速配"
    }
    if (funcId == 35) {
        return "快速赚钱"
    }
    if (funcId == 36) {
        return "广播点击"
    }
    if (funcId == 37) {
        return "点赞动态"
    }
    if (funcId == 38) {
        return "举报"
    }
    if (funcId == 39) {
        return "查看用户详情"
    }
    if (funcId == 40) {
        return "打招呼"
    }
    if (funcId == 41) {
        return "喜欢"
    }
    if (funcId == 48) {
        return "展示活动消息"
    }
    if (funcId == 49) {
        return "设置打招呼语"
    }
    return if (funcId == 50) "设置通话价格" else ""
}

/** The same check as checkAuth(activity, funcId, block), called on the activity. */
@JvmName("checkAuthOn")
suspend fun Activity.checkAuth(funcId: Int, block: suspend () -> Unit) = checkAuth(this, funcId, block)
