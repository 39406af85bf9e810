/*
 * Ends a call that is still not connected after the given delay: it sends a cancel event, sets the
 * call status to timeout and exits the room with reason 5. If the call connected in time, nothing
 * happens.
 */
package app.call.service

import android.util.Log
import analytics.Analytics
import app.analytics.event.TypedChatTargetEvent
import messages.callInitiator
import app.message.ChatMessageUtilsKt.getSelfUser
import com.google.gson.internal.g_2
import kotlinx.coroutines.delay
import location.showResToast
import pb.chat.ChatCallStatus
import pub.fury.im.R
import pub.fury.im.call.service.RtcFGService

suspend fun RtcFGService.CallTimeoutJob(delay: Long) {
    // wait for the call to be answered before timing out
    delay(delay)

    if (!connected) {
        Analytics.sendEvent("cancel_call_receive", TypedChatTargetEvent(
            chatId = message.chatId,
            userId = message.user.userId,
            chatType = 2,
        ))

        if (g_2.a) {
            Log.v("OKIM/CALL", "timeout job tick, update call status to timeout and exit room")
        }
        // The caller gets the remote answer timeout and a short "unavailable" toast; the callee
        // only records its own answer timeout.
        if (message.callInitiator == getSelfUser(message)) {
            updateCallStatus(ChatCallStatus.CallStatus_Timeout, reason = "REMOTE_ANSWER_TIMEOUT")
            R.string.message_target_unavailable_short.showResToast()
        } else {
            updateCallStatus(ChatCallStatus.CallStatus_Timeout, reason = "ANSWER_TIMEOUT")
        }
        exitRoom(reason = 5)
    }
}
