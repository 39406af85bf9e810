package chat.session

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import pb.chat.Chat

/**
 * While the chat stays locked, its detail is fetched again every [INTERVAL_MS], so an unlock made
 * elsewhere (the peer replied, a purchase) reaches the page; the polling ends once it is unlocked.
 */
internal class LockPollingBlock(
    private val page: ChatSessionPage,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive && isLocked()) {
            delay(INTERVAL_MS)
            page.viewModel.refreshChatDetail(page.session as Chat, null)
        }
    }

    /** The chat's latest state (the view model's, else the page's session) is still locked. */
    private fun isLocked(): Boolean {
        val chat = page.viewModel.chat.value ?: page.session as Chat
        return chat.hasLockInfo() && chat.lockInfo.lock
    }

    companion object {
        const val INTERVAL_MS = 5000L
    }
}
