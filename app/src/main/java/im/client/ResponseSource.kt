package im.client

import app.net.Request2
import app.result.Result
import com.google.protobuf.MessageLite
import pb.chat.ChatMessageListRequest
import pb.chat.ChatMessageListResponse

/**
 * Sends requests over the IM connection and answers each with a response of type [R] (or a
 * subtype the caller names). A caller that names no response type gets a plain [MessageLite]
 * and casts it itself; one that expects `Result<SomeResponse>` gets that type.
 */
interface ResponseSource<in R> {
  suspend fun <T : MessageLite, S : MessageLite> requestAs(request: Request2<T>): Result<S>
}

/** Sends [request] and waits for its response (see [ClientManager.requestAs]). */
suspend fun <T : MessageLite, R : MessageLite> ResponseSource<R>.request(request: Request2<T>): Result<R> =
  requestAs(request)

/** Sends [request], waits for its response and hands the result to [callback], if any. */
@JvmName("requestWithCallback")
suspend fun <T : MessageLite> ResponseSource<MessageLite>.request(
  request: Request2<T>,
  callback: ((Result<MessageLite>) -> Unit)?
) {
  val result: Result<MessageLite> = requestAs(request)
  callback?.invoke(result)
}

/** A message-list request is answered with the message list. */
@JvmName("requestMessageList")
suspend fun ResponseSource<MessageLite>.request(
  request: Request2<ChatMessageListRequest>
): Result<ChatMessageListResponse> = requestAs(request)

/** A chat message send is answered with the send response. */
@JvmName("requestMessageSend")
suspend fun ResponseSource<MessageLite>.request(
  request: Request2<pb.chat.ChatMessageSendRequest>
): Result<pb.chat.ChatMessageSendResponse> = requestAs(request)

/** A chat-detail request is answered with the chat's detail. */
@JvmName("requestChatDetail")
suspend fun ResponseSource<MessageLite>.request(
  request: Request2<pb.chat.ChatDetailRequest>
): Result<pb.chat.ChatDetailResponse> = requestAs(request)
