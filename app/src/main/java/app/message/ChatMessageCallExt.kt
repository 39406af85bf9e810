package app.message

import pb.chat.ChatMessage
import pb.user.UserInfo

// The call helpers of ChatMessageUtilsKt as Kotlin callers write them, as extensions of the
// message (message.getCallFee()); each one runs ChatMessageUtilsKt's code.

/** The per-minute fee of the call this message carries. */
fun ChatMessage.getCallFee(): Long = ChatMessageUtilsKt.getCallFee(this)

/** The other party of the call (not the signed-in user). */
fun ChatMessage.getPeerUser(): UserInfo = ChatMessageUtilsKt.getPeerUser(this)

/** Whether the call this message carries is a video call. */
fun ChatMessage.isVideoCall(): Boolean = ChatMessageUtilsKt.isVideoCall(this)
