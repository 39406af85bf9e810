package app.chat3

import app.chat2.ChatCacheManager
import app.chat2.ChatRepo
import java.util.concurrent.ConcurrentHashMap
import pb.chat.ChatMessage

/** The in-memory message pools of the chat repository. */
val ChatRepo.messageCache: ChatCacheManager
    get() = cache

/** The messages of one chat's pool, in message-id order. */
@Suppress("UNCHECKED_CAST")
fun ChatCacheManager.getSortedMessagePool(pool: ConcurrentHashMap<Long, ChatMessage>): List<ChatMessage> =
    ChatCacheManager.sortByMessageId(pool) as List<ChatMessage>

/** After a message went out, the list shows its newest entry. */
fun BaseChatFragment.onMessageSent() {
    scrollToBottom()
}
