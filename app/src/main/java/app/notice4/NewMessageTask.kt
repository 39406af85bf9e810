package app.notice4

import kotlin.coroutines.Continuation
import pb.chat.ChatMessage
import scope.task.LaunchScope

/**
 * The task MainActivity's message callback launches for a new chat message: posts (or skips) its
 * system notification, as [NewMessageCoroutine] does. Java callers build it with a trailing
 * (unused) completion.
 */
class NewMessageCoroutine(
    private val message: ChatMessage,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) = NewMessageCoroutine(message)
}
