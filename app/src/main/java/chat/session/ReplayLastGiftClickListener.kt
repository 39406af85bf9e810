/*
 * Replays the user's most recent gift by passing it to the chat page's setMessageSent.
 */
package chat.session

import android.view.View
import cn.jalvatra.android.widget.DoubleHitView
import pb.chat.ChatMessageType
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class ReplayLastGiftClickListener(
    private val clickedView: DoubleHitView,
    private val targetView: DoubleHitView,
    private val chat: ChatSessionPage,
) : View.OnClickListener {
    override fun onClick(view: View) {
        clickedView.isClickable = false
        MainScope().launch {
            // lastOrNull picks the newest message that is both the user's own and a gift. A null
            // list or no match leaves lastGift null, and nothing is sent.
            val lastGift = chat.getViewModel().messages.value
                ?.lastOrNull { it.isMe && it.type == ChatMessageType.CMT_Gift }
            if (lastGift != null) {
                // The flag is true only when the gift's source is exactly "items".
                chat.setMessageSent(lastGift, lastGift.content.gift.source == "items")
            }
        }
        clickedView.postDelayed({ clickedView.isClickable = true }, 500L)
    }
}
