/*
 * Fetches pending box messages from the server, hands them to ChatRepo's message-list listener,
 * and acknowledges them separately. The fetch suspends the caller, but the acknowledgement is
 * launched in ChatRepo's scope, so loadBoxMessageList can return before the server has been told.
 * An empty list ends the work with neither an ack nor a listener call. LoadBoxMessageListCoroutine
 * wraps the same call as a CoroutineScope lambda for code that takes a task.
 */
package app.chat2

import android.util.Log
import app.message.PacketCodecKt.requestPackageType as packageType
import app.net.Request2
import app.result.Result
import com.google.gson.internal.g_2
import im.client.ClientManager
import im.client.request
import kotlinx.coroutines.launch
import pb.chat.ChatMessage
import pb.chat.ChatMessageBoxAckRequest
import pb.chat.ChatMessageBoxAckResponse
import pb.chat.ChatMessageBoxListRequest
import pb.chat.ChatMessageBoxListResponse

/**
 * 加载盒子消息
 * */
suspend fun loadBoxMessageList(){

    val request = ChatMessageBoxListRequest.newBuilder().build()
    val request1 = Request2.Builder<ChatMessageBoxListRequest>().apply {
        this.data = request
        this.type = packageType(ChatMessageBoxListRequest::class.java).number
    }.build()

    when(val result = ClientManager.getInstance().request(request1)){
        is Result.Success -> {
            (result.value as ChatMessageBoxListResponse).chatMessageListList.let { list:List<ChatMessage> ->
                if(list.isEmpty())return@let

                if (g_2.c) {
                    Log.i(ChatRepo.TAG, "[BOX]:${list.joinToString { "${it.chatId}:${it.messageId}:${it.type.name}:${it.rand}\n" }}")
                }

                // Acknowledge the received box messages in the background
                ChatRepo.launch {

                    // Each ack entry copies only chatId, messageId and rand from a received
                    // message, and its other fields keep protobuf defaults; for example, two
                    // received messages yield a two-entry ack list.
                    val messageList = list.map {
                        ChatMessage.newBuilder().apply {
                            this.chatId = it.chatId
                            this.messageId = it.messageId
                            this.rand = it.rand
                        }.build()
                    }

                    val request = ChatMessageBoxAckRequest.newBuilder().apply {
                        addAllList(messageList)
                    }.build()

                    val request1 = Request2.Builder<ChatMessageBoxAckRequest>().apply {
                        this.data = request
                        this.type = packageType(ChatMessageBoxAckRequest::class.java).number
                    }.build()

                    // Neither result of the ack changes any state: success and failure only write
                    // logs, and a failed ack is not retried here.
                    when(val result = ClientManager.getInstance().request(request1)){
                        is Result.Success -> {
                            (result.value as ChatMessageBoxAckResponse).apply {
                                if (g_2.a) {
                                    Log.v(ChatRepo.TAG, "[BOX] ack message list done. ${messageList.joinToString { "${it.chatId}:${it.messageId}:${it.type.name}:${it.rand}\n" }}")
                                }
                            }
                        }
                        is Result.Error -> {
                            result.error.apply {
                                if (g_2.e) {
                                    Log.w(ChatRepo.TAG, "[BOX] ack message list failed:${message}. ${messageList.joinToString { "${it.chatId}:${it.messageId}:${it.type.name}:${it.rand}\n" }}")
                                }
                            }
                        }
                    }
                }

                // The listener gets the full received list, not the trimmed ack copies. It is
                // called right after the ack is launched, possibly before the ack finishes, and a
                // null listener skips delivery.
                ChatRepo.onMessageListListener?.invoke(list)
            }
        }
        // A failed box load is dropped; the next sync asks again.
        is Result.Error -> Unit
    }
}

/** The box-message load as a task for ChatRepo. */
internal fun LoadBoxMessageListCoroutine(): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { loadBoxMessageList() }
