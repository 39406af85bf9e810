package chat.session

import pb.chat.Chat

/**
 * Two seconds after the page opened: the chat's lock is applied again. The first apply ran before
 * onResume and so left the inputs and the mask as they were.
 */
internal class DelayedCheckAction(private val page: ChatSessionPage) : () -> Unit {
    override fun invoke() {
        val chat = page.session as Chat
        if (chat.hasLockInfo()) {
            page.applyLockState(chat.lockInfo)
        }
    }
}
