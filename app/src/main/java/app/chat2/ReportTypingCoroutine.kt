/*
 * Tells the server that a sender is typing in a chat, and only logs the outcome.
 * ReportTypingCoroutine wraps this as a coroutine block and, unlike the other task builders here,
 * is public.
 */
package app.chat2

import android.util.Log
import im.client.ClientManager
import im.client.request
import app.message.PacketCodecKt.requestPackageType
import app.net.Request2 as Request
import pb.chat.Chat
import pb.chat.ChatTypingRequest
import app.result.Result

private suspend fun ChatRepo.reportTyping(chat: Chat, senderId: Long) {
    // Only chatId is taken from chat.
    val request = Request.Builder<ChatTypingRequest>()
        .setData(
            ChatTypingRequest.newBuilder().setChatId(chat.chatId).setSenderId(senderId).build()
        )
        .setType(requestPackageType(ChatTypingRequest::class.java).number)
        .build()

    val client = ClientManager.getInstance()
    val r = client.request(request)
    // Neither outcome reaches the caller, and a failed report is not retried.
    when (r) {
        is Result.Error -> Log.i(TAG, "send typing onError = ${r.error.message}")
        is Result.Success -> Log.i(TAG, "send typing done")
    }
}

/** One typing report (of [senderId] in [chat]) as a task for the chat scope (ChatCoroutine). */
fun ReportTypingCoroutine(chat: Chat, senderId: Long): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    ChatRepo.reportTyping(chat, senderId)
}
