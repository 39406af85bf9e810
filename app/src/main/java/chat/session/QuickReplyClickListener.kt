/*
 * Opens the quickReply route when tapped, passing the chat user's sex as an Int under
 * reply_user_sex, and debounces taps for 500 ms. The route's String result goes to
 * SetStringResultLambda, which hands non-null text to the page's onSendText.
 */
package chat.session

import android.view.View
import android.widget.ImageView
import app.navigation.ModalRouter
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope

class QuickReplyClickListener(
    private val clickedView: ImageView,
    private val targetView: ImageView,
    private val page: ChatSessionPage
) : View.OnClickListener {
    override fun onClick(view: View) {
        clickedView.isClickable = false

        // The navigation runs in a main-thread coroutine that is dispatched after onClick has
        // returned.
        MainScope().launch {
            targetView.let { _ ->

                val host = ModalRouter.getInstance()
                val requestBody: Map<String, Any?> = mapOf(
                    "reply_user_sex" to page.requireChat().user.sex.toInt()
                )
                host.navigate(
                    "quickReply",
                    requestBody,
                    SetStringResultLambda(page)
                )
            }
        }
        // Re-enable after a short delay so repeated taps are ignored
        clickedView.postDelayed({ clickedView.isClickable = true }, 500)
    }
}
