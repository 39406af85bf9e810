package chat.session

import android.view.View
import kotlinx.coroutines.launch
import pb.chat.Chat

/**
 * The send icon while the chat is locked: a tap starts the unlock of the chat's current lock.
 * [classId] is the index of the merged click lambda (only 0, the send icon, exists).
 */
internal class LockIconClickListener(
    private val classId: Int,
    private val page: ChatSessionPage,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val chat = page.session as Chat
        if (chat.hasLockInfo() && chat.lockInfo.lock) {
            page.launch {
                page.resolveLockInfo(view.context, chat.lockInfo)
            }
        }
    }
}
