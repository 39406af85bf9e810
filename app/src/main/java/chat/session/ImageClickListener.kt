/*
 * Handles a tap on the chat page by logging the wx_exchange_click realtime analytics event and
 * calling ExWeChatDialog.sendExWeChat for the current chat. When that call returns true, a visible
 * tryAgain button fades out over 300 ms. Taps are debounced for 500 ms, and page.session must be a
 * Chat.
 */
package chat.session

import analytics.Analytics
import android.view.View
import android.widget.Button
import android.widget.ImageView
import app.dialog2.ExWeChatDialog
import app.navigation.ModalRouter
import app.ui4.ViewAnimationsKt.fadeOutAndHide
import cn.jalvatra.android.R
import kotlinx.coroutines.launch
import pb.chat.Chat
import kotlinx.coroutines.MainScope
import app.chat3.timestamp

class ImageClickListener(
    private val clickedView: ImageView,
    private val targetView: ImageView,
    private val page: ChatSessionPage
) : View.OnClickListener {
    override fun onClick(view: View) {
        clickedView.isClickable = false

        page.launch {
            targetView.let { imageView ->
                page.launch {
                    Analytics.realtimeEventLazyUID("wx_exchange_click") {
                        put("scene", "session")
                        put("type", "button")
                        put("chat_id", page.timestamp)
                        put("with_user_id", (page.session as Chat).user.userId)
                    }
                }
                // Comparing with true treats a null result the same as false, so only an explicit
                // true hides the button.
                if (true ==
                    ExWeChatDialog.sendExWeChat(
                        ModalRouter.getInstance(),
                        (page.session as Chat)
                    )
                ) {
                    page.view?.findViewById<Button>(R.id.tryAgain)?.also {
                        if (it.visibility == View.VISIBLE) {
                            fadeOutAndHide(300L, page.view?.findViewById<Button>(R.id.tryAgain))

                        }
                    }


                }
            }
        }
        // Re-enable after a short delay so repeated taps are ignored
        clickedView.postDelayed({ clickedView.isClickable = true }, 500)
    }
}
