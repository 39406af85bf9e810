package app.chat3

import app.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import pb.chat.Chat
import pub.fury.meta.Failure
import unnamed.ChatCoroutine
import kotlin.coroutines.Continuation

/** Starts the chat pages' repository tasks in the chat repository's scope. */
object CoroutineLauncher {
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = ChatCoroutine.launch(block)
}

/** The chat detail refresh task, in the form with the (unused) completion the view model passes. */
internal fun RefreshChatDetailCoroutine(
    chatId: Long,
    senderId: Long,
    onResult: (suspend (Result<Chat>) -> Unit)?,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = app.chat2.RefreshChatDetailCoroutine(chatId, senderId, onResult)

/** Runs [block] with the failure when this is an error; the result is handed back as it is. */
inline fun <T> Result<T>.onFailure(block: (Failure) -> Unit): Result<T> {
    if (this is Result.Error) block(error)
    return this
}
