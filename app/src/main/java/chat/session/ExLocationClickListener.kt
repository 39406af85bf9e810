/*
 * Opens the exLocation modal route for the current chat when tapped, with isConfirm set to false
 * and the chat serialized to protobuf bytes. Taps are debounced for 500 ms.
 */
package chat.session

import android.view.View
import android.widget.ImageView
import app.navigation.ModalRouter
import kotlinx.coroutines.launch
import pb.chat.Chat
import kotlinx.coroutines.MainScope

class ExLocationClickListener(
    private val clickedView: ImageView,
    private val targetView: ImageView,
    private val page: ChatSessionPage
) : View.OnClickListener {
    override fun onClick(view: View) {
        clickedView.isClickable = false

        MainScope().launch {
            // page.session must be a Chat, because any other value makes the cast throw inside the
            // coroutine.
            targetView.let { _ ->
                ModalRouter.getInstance().pushRoute(
                    "exLocation",
                    mapOf("isConfirm" to false, "chat" to (page.session as Chat).toByteArray())
                )
            }
        }
        // Re-enable after a short delay so repeated taps are ignored
        clickedView.postDelayed({ clickedView.isClickable = true }, 500)
    }
}
