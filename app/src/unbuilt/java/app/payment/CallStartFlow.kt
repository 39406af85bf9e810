/*
 * Starts billing for a call through PayMgr.runBilling, charging under VIDEO for video calls and
 * CALL otherwise, with the chat bean's user id. An error is shown with showFailure; a success
 * shows the call_cheat toast.
 */
package app.payment

import android.content.Context
import app.navigation.NavigationHost
import app.result.Result
import location.showFailure
import location.showResToast
import pb.chat.Chat

/**
 * 通话启动任务
 * 发起通话计费，失败时提示错误，成功时显示提示
 */
class CallStartFlow(
    private val video: Boolean,
    private val context: Context?,
    private val uiCallback: NavigationHost,
    private val agoraType: Int,
    private val bean: Chat
) {

    /**
     * 执行通话启动流程
     */
    suspend fun run() {
        val source = if (video) ChargeEntry.VIDEO else ChargeEntry.CALL
        val result = PayMgr.runBilling(context, uiCallback, agoraType, source, userId = bean.user.userId)
        if (result is Result.Error) {
            showFailure(result.error, true)
        }
        if (result is Result.Success) {
            result.value.toInt()
            showResToast(R.string.call_cheat)
        }
    }

}
