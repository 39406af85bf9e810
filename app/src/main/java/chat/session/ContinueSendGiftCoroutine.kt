/*
 * Re-sends the gift recorded in an existing chat message. It takes the gift id, the peer user and
 * the count from the message and looks up the gift config. It then calls PayMgr.sendGift and
 * reports the result: a toast, a log line and a props refresh on success, or showFailure on error.
 */
package chat.session

import android.util.Log
import app.payment.PayMgr
import app.config.ConfigManager
import app.navigation.ModalRouter
import app.message.ChatMessageUtilsKt.getPeerUser
import app.permission.AppUiUtils
import app.login.LoginManager
import app.result.Result
import cn.jalvatra.android.R
import location.AppUtilsKt.showFailure
import pb.chat.ChatMessage
import pb.chat.ChatMessageType

internal class ContinueSendGiftCoroutine(
    private val message: ChatMessage,
    private val chat: ChatSessionPage,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(receiver: Any?) {
        val message = message
        // Only gift messages are handled. Any other message type, a detached fragment, an unknown
        // gift id or a count of zero or less ends the call silently.
        if (message.type != ChatMessageType.CMT_Gift) return
        val fragment = chat
        val context = fragment.context ?: return
        val giftId = message.content.gift.giftId
        val gift = ConfigManager.findGiftById(giftId) ?: return
        val peerUser = getPeerUser(message)
        val peerId = peerUser.userId
        val count = message.content.gift.giftNum.toInt()
        if (count <= 0) return
        // Progress updates are discarded through GiftSendIgnoreProgress, so the user sees only the
        // final toast or failure.
        val result = PayMgr.sendGift(
            ctx = context,
            router = ModalRouter.getInstance(),
            gift = gift,
            peerUserId = peerId,
            chatId = message.chatId,
            totalDiamond = 0L,
            count = count,
            onProgress = GiftSendIgnoreProgress,
        )
        if (result is Result.Success<Unit>) {
            val successMessage = fragment.getString(R.string.send_gift_success, gift.title)
            AppUiUtils.showToast(context, successMessage)
            Log.i("Gift", "Send Gift " + gift.name + " success!!")
            LoginManager.refreshProps()
        }
        if (result is Result.Error) {
            showFailure(result.error, false)
        }
    }
}
