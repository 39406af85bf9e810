/*
 * Pulls message history for each chat whose newest cached message is older than the server's last
 * message id, one chat at a time, with a cap on how many chats each call pulls.
 */
package app.chat2

import android.util.Log
import pb.chat.Chat
import kotlinx.coroutines.CoroutineScope

private suspend fun ChatRepo.pullMessages(chatList: List<Chat>) {
    // 拉取消息列表
    var count = 0
    ArrayList(chatList).forEach {
        if (it == null) return@forEach
        // This check comes before count++, so loads happen at counts 0 to 20: at most 21 chats are
        // pulled per call.
        if (count > 20) return@forEach

        // 只获取需要拉取消息的好友
        val msg = cache.getSortedMessages(it.chatId).lastOrNull()
        // A chat with no cached messages is always pulled.
        if (msg != null && msg.messageId >= it.lastMessageId) {
            return@forEach // 不需要拉取消息列表, 忽略
        }
        count++
        try {
            Log.d(TAG, "pull message list for chat with ${it.user.userId} ${it.user.nickname}")
            loadHistory(it.chatId, it.user.userId, false, null).join()
        } catch (e: Exception) {
            Log.d(
                TAG,
                "pull message list for chat with ${it.user.userId} ${it.user.nickname} failed by ${e.message}"
            )
        }
    }
}

/** The pull of [chatList]'s new messages as a task for ChatRepo's launchOn. */
internal fun PullMessagesCoroutine(chatList: List<Chat>): suspend CoroutineScope.() -> Unit =
    { ChatRepo.pullMessages(chatList) }
