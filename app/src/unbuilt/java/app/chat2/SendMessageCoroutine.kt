package app.chat2

import app.net.Request2 as Request
import pb.chat.ChatMessageSendRequest
import pub.fury.meta.Failure

private suspend fun sendMessage(
    topicId: Long,
    senderId: Long,
    request: Request<ChatMessageSendRequest>,
    onFailure: suspend (Failure) -> Unit,
    onSuccess: suspend () -> Unit
) {
    // handleSendResult picks onFailure or onSuccess from r.
    val r = sendMessageAsync(topicId, senderId, request)
    handleSendResult(r, onFailure, onSuccess)
}
