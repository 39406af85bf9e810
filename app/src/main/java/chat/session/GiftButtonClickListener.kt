/*
 * Handles a tap on the gift button by pushing the "giftModal" route. The route gets the peer's
 * user info, the chat id and the panel type "Session".
 */
package chat.session

import android.view.View
import android.widget.Button
import app.navigation.ModalRouter
import app.chat4.UserInfoConvertersKt.toApiUserInfo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import pb.chat.Chat

internal class GiftButtonClickListener(
    private val clickedView: Button,
    private val targetView: Button,
    private val chat: ChatSessionPage,
) : View.OnClickListener {
    override fun onClick(view: View) {
        clickedView.isClickable = false
        MainScope().launch {
            ModalRouter.getInstance().pushRoute(
                "giftModal",
                mapOf(
                    "userInfo" to toApiUserInfo((chat.session as Chat).user),
                    "chat_id" to chat.requireChat().chatId,
                    "panel_type" to "Session",
                ),
            )
        }
        // Repeat taps are ignored for 500 ms, so a double tap opens the modal only once.
        clickedView.postDelayed({ clickedView.isClickable = true }, 500L)
    }
}
