package chat

import app.chat2.SendMessageRetry
import app.net.Request2
import pb.chat.ChatMessageSendRequest
import pub.fury.meta.Failure
import kotlin.coroutines.Continuation

/**
 * One chat message send (the call manager's call-status answer to the peer) with up to [retries]
 * attempts, as [SendMessageRetry] makes them: [onFailure] hears of the last failure, [onSuccess]
 * runs once the message is sent. The trailing continuation is the compiled task's completion; a
 * new task is always built with none.
 */
class DeleteFeedCoroutine(
    private val chatId: Long,
    private val receiverId: Long,
    private val request: Request2<ChatMessageSendRequest>,
    private val retries: Int,
    private val onFailure: (suspend (Failure?) -> Unit)?,
    private val onSuccess: (suspend () -> Unit)?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) {
    suspend fun run() {
        SendMessageRetry(
            chatId, receiverId, request, retries,
            { failure -> onFailure?.invoke(failure) },
            { onSuccess?.invoke() },
        )()
    }
}
