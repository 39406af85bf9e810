package app.analytics.event

// Bodies of analytics events about a chat partner: each puts its fields into the event map that
// analytics.Analytics.sendEvent sends (which then adds the sender's own userId and the system info).

/** An event about the chat [chatId] with the user [userId]. */
open class ChatTargetEvent(
    val chatId: Long,
    val userId: Long,
) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(fields: MutableMap<String, Any?>) {
        fields["chatId"] = chatId
        fields["targetUserId"] = userId
    }
}

/** The same, for an event sent on the user's own action. */
class ChatTargetSendEvent(chatId: Long, userId: Long) : ChatTargetEvent(chatId, userId)

/** A chat-partner event that also says which kind of chat it was ([chatType]). */
open class TypedChatTargetEvent(
    chatId: Long,
    userId: Long,
    val chatType: Int,
) : ChatTargetEvent(chatId, userId) {
    override fun invoke(fields: MutableMap<String, Any?>) {
        super.invoke(fields)
        fields["chatType"] = chatType
    }
}

/** A typed chat-partner event of the default chat type (0). */
class DefaultTypedChatTargetEvent(chatId: Long, userId: Long) : TypedChatTargetEvent(chatId, userId, 0)

/** An event about the message [messageId] of the chat [chatId] with the user [userId]. */
class MessageTargetEvent(
    val messageId: Long,
    chatId: Long,
    userId: Long,
) : ChatTargetEvent(chatId, userId) {
    override fun invoke(fields: MutableMap<String, Any?>) {
        super.invoke(fields)
        fields["messageId"] = messageId
    }
}
