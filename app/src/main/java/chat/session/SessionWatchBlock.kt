package chat.session

import app.login.LoginManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The quota watcher of the session page: counts the messages the user sent since the page opened
 * and, once they reach [LoginManager.chatQuota], takes the input bar away
 * ([ChatSessionPage.disableInputBar], which also cancels this block).
 */
internal class SessionWatchBlock(
    private val page: ChatSessionPage,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            val quota = LoginManager.chatQuota()
            if (quota > 0 && sentSinceOpen() >= quota) {
                page.disableInputBar()
                return
            }
            delay(INTERVAL_MS)
        }
    }

    /** The user's own messages sent since the page was opened. */
    private fun sentSinceOpen(): Int {
        val messages = page.viewModel.messages.value ?: return 0
        return messages.count { it.isMe && it.sendTime * 1000L >= page.pageOpenTime }
    }

    companion object {
        const val INTERVAL_MS = 1000L
    }
}
