/*
 * Handles a tap on the unlock button by having the chat page resolve the captured lock info, using
 * the button's context.
 */
package chat.session

import android.view.View
import com.google.android.material.button.MaterialButton
import pb.chat.ChatLockInfo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class FreeChatUnlockClickListener(
    private val clickedView: MaterialButton,
    private val targetView: MaterialButton,
    private val chat: ChatSessionPage,
    private val lockInfo: ChatLockInfo,
) : View.OnClickListener {
    override fun onClick(view: View) {
        clickedView.isClickable = false
        MainScope().launch {
            chat.resolveLockInfo(targetView.context, lockInfo)
        }
        // Clickability comes back after a fixed 500 ms whether or not resolveLockInfo has
        // finished, so a slow unlock can be tapped again.
        clickedView.postDelayed({ clickedView.isClickable = true }, 500L)
    }
}
