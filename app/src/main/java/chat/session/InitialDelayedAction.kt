package chat.session

import pb.chat.Chat

/**
 * Run a short random moment after the page opened: the chat's detail (lock, online and busy
 * state) is fetched fresh.
 */
internal class InitialDelayedAction(private val page: ChatSessionPage) : () -> Unit {
    override fun invoke() {
        if (page.view == null) return
        page.viewModel.refreshChatDetail(page.session as Chat, null)
    }
}
