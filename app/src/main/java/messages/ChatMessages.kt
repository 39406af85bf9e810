package messages

import app.message.ChatMessageUtilsKt
import pb.chat.ChatMessage
import pb.user.UserInfo

// The call-message helpers of app.message.ChatMessageUtilsKt in the form Kotlin callers use them
// (message.isVideoCall, message.peerUser, user.isFemale); each reads through ChatMessageUtilsKt.

/** True for a video call, false for a voice call; throws for a message that is no valid call. */
val ChatMessage.isVideoCall: Boolean get() = ChatMessageUtilsKt.isVideoCall(this)

/** The logged-in user's side of the message. */
val ChatMessage.self: UserInfo get() = ChatMessageUtilsKt.getSelfUser(this)

/** The other side of the message. */
val ChatMessage.peerUser: UserInfo get() = ChatMessageUtilsKt.getPeerUser(this)

/** The user who started the call (the peer in a reverse call). */
val ChatMessage.initiator: UserInfo get() = ChatMessageUtilsKt.getCallInitiator(this)

val ChatMessage.callInitiator: UserInfo get() = ChatMessageUtilsKt.getCallInitiator(this)

val ChatMessage.isReverseCall: Boolean get() = ChatMessageUtilsKt.isReverseCall(this)

/** True when the callee enters the room without answering. */
val ChatMessage.isAutoEnter: Boolean get() = ChatMessageUtilsKt.isAutoEnter(this)

/** The coins a minute this call costs the logged-in user (0 when free). */
val ChatMessage.callFee: Long get() = ChatMessageUtilsKt.getCallFee(this)

val UserInfo.isFemale: Boolean get() = ChatMessageUtilsKt.isFemale(this)

val UserInfo.isMale: Boolean get() = ChatMessageUtilsKt.isMale(this)
