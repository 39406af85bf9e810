package codec

import app.message.ChatMessageUtilsKt
import pb.chat.ChatMessage

/** A short text for the message (its text, or a label for its kind), as the chat list and logs show it. */
val ChatMessage.messageSummary: String
    get() = ChatMessageUtilsKt.getMessageSummary(this)
