/*
 * Fetches a chat and adds it to the shared cache only if its id is new, notifies the chat list
 * when it added one, then passes the result, success or not, to the optional callback.
 */
package app.chat2

import app.result.Result
import pb.chat.Chat

internal class StartChatContinuation(
    private val repo: ChatSource,
    private val chatId: Long,
    private val callback: ((Result<Chat>) -> Unit)?,
) {
    suspend operator fun invoke() {
        val res = repo.fetchChat(chatId)
        if (res is Result.Success) {
            val chat = res.value
            var isChanged = false
            val cache = ChatRepo.cache
            // The check and the insert share one lock, so racing fetches add and notify only once.
            synchronized(cache.chatPool) {
                if (!cache.chatPool.containsKey(chat.chatId)) {
                    isChanged = true
                    cache.putChat(chat)
                }
            }
            if (isChanged) ChatRepo.notifyChatListChanged()
        }
        callback?.invoke(res)
    }
}
