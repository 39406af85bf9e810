/*
 * Removes one chat on the server and, on success, from the local ChatRepo, then reports the
 * outcome through optional suspend callbacks. The request is wrapped in a Request2 whose type is
 * the packet number looked up for ChatRemoveRequest, sent through ClientManager's request, and the
 * Result branch decides which callback runs.
 */
package app.chat2

import android.util.Log
import app.message.PacketCodecKt.requestPackageType as packageType
import app.net.Request2
import app.result.Result
import com.google.gson.internal.g_2
import im.client.ClientManager
import im.client.request
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pb.chat.ChatRemoveRequest
import pb.chat.ChatRemoveResponse
import pub.fury.meta.Failure

/**
 * 删除与某个人的会话
 * */
suspend fun deleteChat(
    chatId:Long,
    onSuccess:(suspend ()->Unit)? = null,
    onFailure: (suspend (Failure)->Unit)? = null){

    val request = ChatRemoveRequest.newBuilder().setChatId(chatId).build()

    val request1 = Request2.Builder<ChatRemoveRequest>().apply {
        this.data = request
        this.type = packageType(ChatRemoveRequest::class.java).number
    }.build()

    when(val result = ClientManager.getInstance().request(request1)){
        is Result.Success -> {
            (result.value as ChatRemoveResponse).let {
                // The local removal runs on the main dispatcher, and onSuccess runs only
                // afterwards in the caller's context, so it already sees the chat gone.
                withContext(Dispatchers.Main){
                    ChatRepo.removeChat(chatId)
                }
                onSuccess?.invoke()
            }
        }
        is Result.Error -> {
            result.error.let {
                if (g_2.d) {
                    Log.e(ChatRepo.TAG, "remove chat failed: ${it.message}", null)
                }
                onFailure?.invoke(it)
            }
        }
    }
}
