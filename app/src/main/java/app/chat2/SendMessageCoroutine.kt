/*
 * Sends a chat message through sendMessageAsync and passes the result to handleSendResult, which
 * receives the failure and success callbacks. SendMessageCoroutine wraps one send as a coroutine
 * block.
 */
package app.chat2

import app.net.Request2 as Request
import pb.chat.ChatMessageSendRequest
import pub.fury.meta.Failure

private suspend fun ChatRepo.sendMessage(
    topicId: Long,
    senderId: Long,
    request: Request<ChatMessageSendRequest>,
    onFailure: suspend (Failure) -> Unit,
    onSuccess: suspend () -> Unit
) {
    val r = sendMessageAsync(topicId, senderId, request)
    handleSendResult(r, onFailure, onSuccess)
}

/** One send as a task for ChatRepo's launchJob; the callbacks default to doing nothing more. */
internal fun SendMessageCoroutine(
    topicId: Long,
    senderId: Long,
    request: Request<ChatMessageSendRequest>?,
    onFailure: (suspend Failure.() -> Unit)?,
    onSuccess: (suspend () -> Unit)?
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    if (request != null) {
        // A null request skips the send and neither callback runs, while a null callback becomes a
        // no-op.
        ChatRepo.sendMessage(topicId, senderId, request, { failure -> onFailure?.invoke(failure) }, { onSuccess?.invoke() })
    }
}
