package app.chat2

import android.util.Log
import unnamed.launchOn
import im.client.ClientManager
import im.client.request
import com.google.gson.internal.g_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.message.PacketCodecKt.requestPackageType
import app.net.Request2 as Request
import pb.chat.ChatMessageFetchType
import pb.chat.ChatMessageListRequest
import pb.chat.ChatMessageListResponse
import app.result.Result

/**
 * Loads one page of messages for chatId, merges it into the cache, and refreshes listeners only
 * when the page has messages.
 */
private suspend fun ChatRepo.loadMessages(
    chatId: Long,
    lastMessageId: Long,
    fetchType: ChatMessageFetchType,
    withUserId: Long,
    inChat: Boolean,
    onSuccess: (suspend (ChatMessageListResponse) -> Unit)? = null,
    onError: (suspend (Exception?) -> Unit)? = null
) {
    val messageListRequest = ChatMessageListRequest.newBuilder()
        .setLastMessageId(lastMessageId)
        .setType(fetchType)
        .setWithUserId(withUserId)
        .setInChat(inChat)
        .setChatId(chatId)
        .build()
    val request = Request.Builder<ChatMessageListRequest>()
        .setData(messageListRequest)
        .setType(requestPackageType(ChatMessageListRequest::class.java).number)
        .build()

    // 开始请求消息列表
    Log.i(TAG, "ChatMessageListRequest:$request")
    if (g_2.c) {
        Log.i(TAG, "[$chatId] start load message list")
    }
    val client = ClientManager.getInstance()
    val r = client.request(request)


    when (r) {
        is Result.Success -> {
            // 请求完成，合并结果
            Log.i(TAG, "loading message list finished. message list size = ${r.value.chatMessageListCount}")
            // Cache merge, holder update and listener calls run on Main, so they happen in order
            // before the callbacks.
            withContext(Dispatchers.Main) {
                val messages = r.value.chatMessageListList
                cache.addMessages(messages, chatId)
                // An empty page skips the refresh, but onSuccess and onError still run.
                if (messages.isNotEmpty()) {
                    // 数据已变更，刷新对话
                    Log.i(TAG, "notify message list change")
                    val msgList = cache.getSortedMessages(chatId)
                    messageListHolder(chatId).update(msgList)
                    onNewMessageListener?.invoke(chatId, msgList)
                    // Not awaited: callbacks below run without waiting for syncMessageList.
                    launchOn(Dispatchers.IO) {
                        syncMessageList(chatId, msgList)
                    }
                }
                onSuccess?.invoke(r.value)
                // onError is also invoked (with null) once the success callback is done
                onError?.invoke(null)
            }
        }
        is Result.Error -> onError?.invoke(null)
    }
}

/** One page load of [loadMessages] as a task for ChatRepo's launchJob. */
internal fun LoadMessagesCoroutine(
    chatId: Long,
    lastMessageId: Long,
    fetchType: ChatMessageFetchType,
    withUserId: Long,
    inChat: Boolean,
    onSuccess: (suspend (ChatMessageListResponse) -> Unit)?,
    onFailure: (suspend pub.fury.meta.Failure.() -> Unit)?
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    // loadMessages also calls onError (with null) after a success; only a failed load reaches onFailure.
    var loaded = false
    ChatRepo.loadMessages(chatId, lastMessageId, fetchType, withUserId, inChat, { loaded = true; onSuccess?.invoke(it) }, onFailure?.let { failed ->
        { e: Exception? -> if (!loaded) failed(pub.fury.blast.error.TcpReqFailure(e?.message)) }
    })
}

/**
 * One page load as the compiled chat tasks build it (ChatRepo's loadNewMessageList): the response
 * goes to [onResponse], and [onError] is told (null after a success) as [loadMessages] does. The
 * trailing continuation is the compiled task's completion; a new task is always built with none.
 */
class LoadMessageListAction(
    private val chatId: Long,
    private val lastMessageId: Long,
    private val fetchType: ChatMessageFetchType,
    private val withUserId: Long,
    private val inChat: Boolean,
    private val onResponse: (suspend (ChatMessageListResponse) -> Unit)?,
    private val onError: (suspend (Exception?) -> Unit)?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) {
    suspend fun run() {
        ChatRepo.loadMessages(chatId, lastMessageId, fetchType, withUserId, inChat, onResponse, onError)
    }
}
