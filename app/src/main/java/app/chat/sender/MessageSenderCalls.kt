package app.chat.sender

import app.chat2.ChatRepo
import app.net.Request2
import pb.chat.Chat
import pb.chat.ChatCT_Image
import pb.chat.ChatMessageSendRequest
import pub.fury.meta.Failure

/**
 * Sends [request] in [chat] with the compiled suspend lambdas the senders hand over (a failure
 * handler taking the failure, a completion taking nothing), as the suspend blocks ChatRepo runs.
 */
@Suppress("UNCHECKED_CAST")
fun ChatRepo.fetchChatHistory(
    chat: Chat,
    request: Request2<ChatMessageSendRequest>?,
    onFailure: Function2<Any?, Any?, Any?>?,
    onSuccess: Function1<Any?, Any?>?,
) = fetchChatHistory(
    chat,
    request,
    onFailure as (suspend Failure.() -> Unit)?,
    onSuccess as (suspend () -> Unit)?,
)

/** The image's width in pixels, as the image sender measures it. */
fun ChatCT_Image.Builder.setWidth(width: Int): ChatCT_Image.Builder = setWidth(width.toLong())

/** The image's height in pixels, as the image sender measures it. */
fun ChatCT_Image.Builder.setHeight(height: Int): ChatCT_Image.Builder = setHeight(height.toLong())
