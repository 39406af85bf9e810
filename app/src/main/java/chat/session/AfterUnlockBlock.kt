package chat.session

import kotlin.coroutines.Continuation
import pb.chat.Chat

/**
 * Runs after the free-chat unlock succeeded: the chat's detail is fetched again, so the page's
 * lock observer sees the new lock state (inputs enabled, mask hidden).
 */
internal class AfterUnlockBlock(
    private val page: ChatSessionPage,
    private val completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(unlocked: Any?) {
        if (unlocked == true) {
            page.viewModel.refreshChatDetail(page.session as Chat, null)
        }
    }
}
