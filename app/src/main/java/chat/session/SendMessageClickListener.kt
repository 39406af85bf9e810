/*
 * Sends the current text message through the chat page. Repeat taps are ignored for 500 ms, so a
 * quick double tap doesn't send twice.
 */
package chat.session

import android.view.View
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class SendMessageClickListener(
    private val clickedView: MaterialButton,
    private val targetView: MaterialButton,
    private val chat: ChatSessionPage,
) : View.OnClickListener {
    override fun onClick(view: View) {
        clickedView.isClickable = false
        MainScope().launch {
            chat.sendTextMessage()
        }
        clickedView.postDelayed({ clickedView.isClickable = true }, 500L)
    }
}
