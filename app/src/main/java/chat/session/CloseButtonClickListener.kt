/*
 * Click listener that closes a ChatSessionPage on the main thread, blocking taps on the clicked
 * button for 500 ms.
 */
package chat.session

import android.view.View
import android.widget.Button
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class CloseButtonClickListener(
    private val clickedView: Button,
    private val targetView: Button,
    private val chat: ChatSessionPage,
) : View.OnClickListener {
    /**
     * Closes the chat page. The button accepts taps again 500 ms later.
     */
    override fun onClick(view: View) {
        // Turned off first, so taps before the delayed reset below do nothing.
        clickedView.isClickable = false
        MainScope().launch {
            chat.close()
        }
        clickedView.postDelayed({ clickedView.isClickable = true }, 500L)
    }
}
