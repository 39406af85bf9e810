package app.route

import app.chat2.ChatRepo
import app.chat2.ChatSource
import app.result.Result
import cn.jalvatra.android.MainActivity
import pb.chat.Chat

/**
 * How ChatRepo starts a chat from MainActivity: fetches the chat with a user when it is not cached,
 * and opens the session screen for a chat it is given.
 */
class ChatMessageHandler(private val activity: MainActivity) : ChatSource {
    override suspend fun fetchChat(chatId: Long): Result<Chat> =
        ChatRepo.fetchChatStatus(activity, chatId, true)

    override fun push(chat: Chat) {
        // The session page reads the chat back from the protobuf bytes under "chat".
        activity.router.pushRoute("session", mapOf("chat" to chat.toByteArray()), null, null)
    }
}
