package app.chat3

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import pb.chat.Chat
import pb.chat.ChatMessage
import pub.fury.meta.Failure

// The chat page's tasks in the forms BaseChatFragment starts them by (its argument names, as the
// suspending blocks the repository and the view model scope take).

private typealias FailureHandlerTask = FailureHandler
private typealias VideoCallTask = SendVideoCallCoroutine
private typealias VoiceCallTask = SendCallCoroutine
private typealias LocationTask = SendLocationCoroutine
private typealias AnswerFailureTask = QuestionAnswerFailureHandler
private typealias AnswerSentTask = QuestionAnswerSendHandler
private typealias DetailFailureTask = RefreshSessionDetailContinuation

/** Shows a failure (when there is one), then runs [onFailure] (the send is over either way). */
fun FailureHandler(onFailure: () -> Any?): FailureHandler = FailureHandlerTask { onFailure() }

/** Asks for a video call with the chat's user (a page without a context asks for none). */
fun SendVideoCallCoroutine(vm: ChatSessionViewModel, context: Context?): suspend CoroutineScope.() -> Unit = {
    if (context != null) VideoCallTask(vm, context).run()
}

/** Asks for a voice call with the chat's user (a page without a context asks for none). */
fun SendCallCoroutine(vm: ChatSessionViewModel, context: Context?): suspend CoroutineScope.() -> Unit = {
    if (context != null) VoiceCallTask(vm, context).run()
}

/** Sends the recorded voice file at [path] ([duration] long) into the chat, then runs [callback]. */
fun SendVoiceCoroutine(
    vm: ChatSessionViewModel,
    context: Context,
    path: String,
    duration: Long,
    callback: () -> Unit,
): suspend CoroutineScope.() -> Unit = {
    vm.sendVoice(context, path, duration, callback)
}

/** Sends the location ([latitude], [longitude]) into the chat, then runs [callback]. */
@Suppress("UNCHECKED_CAST")
fun SendLocationCoroutine(
    vm: ChatSessionViewModel,
    context: Context,
    longitude: Double,
    latitude: Double,
    callback: () -> Unit,
): suspend CoroutineScope.() -> Unit =
    LocationTask(vm, context, latitude, longitude, callback, null) as (suspend CoroutineScope.() -> Unit)

/** What a failed answer to [question] does (the question is open again). */
@Suppress("UNCHECKED_CAST")
fun QuestionAnswerFailureHandler(vm: ChatSessionViewModel, question: ChatMessage): suspend (Failure) -> Unit =
    AnswerFailureTask(vm, question, null) as (suspend (Failure) -> Unit)

/** What a sent answer to [question] in [chat] does. */
@Suppress("UNCHECKED_CAST")
fun QuestionAnswerSendHandler(vm: ChatSessionViewModel, question: ChatMessage, chat: Chat): suspend () -> Unit =
    AnswerSentTask(vm, question, chat, null) as (suspend () -> Unit)

/** What a failed refresh of the page's chat detail does. */
@Suppress("UNCHECKED_CAST")
fun RefreshSessionDetailContinuation(page: BaseChatFragment): suspend (Failure) -> Unit =
    DetailFailureTask(page, null) as (suspend (Failure) -> Unit)

/** Stores the trimmed message list [messages] of the chat [host] (a task of the chat repository). */
fun SyncMessageListAction(host: Long, messages: List<ChatMessage>): app.chat2.SyncMessageListAction =
    app.chat2.SyncMessageListAction(host, messages, null)

/** The session's title, read on a panel page of any session type. */
@Suppress("UNCHECKED_CAST")
fun GeneralSessionPanelPage<*>.getSessionTitle(session: Any): String =
    (this as GeneralSessionPanelPage<Any>).getSessionTitle(session)
