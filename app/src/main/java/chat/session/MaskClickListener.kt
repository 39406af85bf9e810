/*
 * Handles a tap on the mask. The launched coroutine is empty, so the tap's only effect is turning
 * the mask's clickability off for 500 ms.
 */
package chat.session

import android.view.View
import android.widget.FrameLayout
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class MaskClickListener(
    private val clickedView: FrameLayout,
    private val targetView: FrameLayout,
) : View.OnClickListener {
    override fun onClick(view: View) {
        clickedView.isClickable = false
        MainScope().launch {
            // The click has no action of its own.
        }
        clickedView.postDelayed({ clickedView.isClickable = true }, 500L)
    }
}
