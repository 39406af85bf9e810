/*
 * Passes a gift event to callCallbacks. The repeat count is narrowed with toInt, and the flag
 * tells whether the sender is the logged-in user.
 */
package app.call.ui2

import app.login.LoginManager
import cn.jalvatra.android.config.GiftSpec
import pb.chat.ChatMessage

internal suspend fun TTCallUI.giftSendCoroutine(giftSpec: GiftSpec, prevRepeatCount: Long, message: ChatMessage) {
    callCallbacks?.onNewGiftCome(
        giftSpec,
        prevRepeatCount.toInt(),
        message.user.userId == LoginManager.userId
    )
}
