package message

import android.content.Context
import app.message.ChatMessageUtilsKt
import pb.chat.ChatMessage
import pb.user.UserInfo

// The chat message helpers of app.message.ChatMessageUtilsKt in the extension form Kotlin callers
// (NoticeHelper) write.

/** The logged-in user's side of the message. */
fun ChatMessage.getSelfUser(): UserInfo = ChatMessageUtilsKt.getSelfUser(this)

/** Who started it: the sender, or for a reverse call the peer. */
fun ChatMessage.getCallInitiator(): UserInfo = ChatMessageUtilsKt.getCallInitiator(this)

/** The other side of the message, seen from the logged-in user. */
val ChatMessage.remoteUser: UserInfo
    get() = ChatMessageUtilsKt.getPeerUser(this)

/** The one-line text a message shows outside the chat (notifications, copies). */
fun describeMessage(context: Context, message: ChatMessage): String =
    ChatMessageUtilsKt.describeMessage(context, message)
