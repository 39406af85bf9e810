/*
 * Requests one chat's detail from the server. When the reply carries chat info, it stores that
 * info in the cache, signals a chat list change if the cache entry changed, and reports the info
 * to the caller. RefreshChatDetailCoroutine wraps this as a coroutine block.
 */
package app.chat2

import android.util.Log
import im.client.ClientManager
import im.client.request
import com.google.gson.internal.g_2
import app.message.PacketCodecKt.requestPackageType
import app.net.Request2 as Request
import pb.chat.Chat
import pb.chat.ChatDetailRequest
import pub.fury.blast.error.TcpReqFailure
import app.result.Result

private suspend fun ChatRepo.refreshChatDetail(chatId: Long, senderId: Long, onResult: (suspend (Result<Chat>) -> Unit)?) {
    if (g_2.c) {
        Log.i(TAG, "[$chatId] chat detail refresh begin")
    }
    val client = ClientManager.getInstance()
    val request = Request.Builder<ChatDetailRequest>()
        .setData(
            ChatDetailRequest.newBuilder()
                .setSenderId(senderId)
                .setChatId(chatId)
                .build()
        )
        .setType(requestPackageType(ChatDetailRequest::class.java).number)
        .build()
    val r = client.request(request)
    when (r) {
        is Result.Error -> {
            // On error onResult is never called, so the caller gets no result.
            Log.e(TAG, "refresh chat detail failed: ${r.error.message}")
            when (val error = r.error) {
                is TcpReqFailure -> {
                }
            }
        }

        is Result.Success -> {
            // A success without chat info also leaves onResult uncalled.
            if (r.value.hasChatInfo()) {
                // Chat list listeners are notified and the unread total is logged only when
                // replaceChat returns true.
                if (cache.replaceChat(r.value.chatInfo)) {
                    notifyChatListChanged()
                    if (g_2.c) {
                        Log.i(TAG, "[$chatId] chat detail refresh unread=${r.value.chatInfo.unreadTotal}")
                    }
                }
                // This runs even when replaceChat returned false.
                onResult?.invoke(Result.Success(r.value.chatInfo))
            }
        }
    }
}

/** The refresh of one chat's detail as a task for ChatRepo's launchJob. */
internal fun RefreshChatDetailCoroutine(
    chatId: Long,
    senderId: Long,
    onResult: (suspend (Result<Chat>) -> Unit)?
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { ChatRepo.refreshChatDetail(chatId, senderId, onResult) }
