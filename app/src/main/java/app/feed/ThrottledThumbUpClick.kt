/*
 * Throttles the thumb-up button in the same way: each click disables the target view, launches
 * thumbUpToggleCoroutine on a main-thread scope asking for the opposite of the page's
 * alreadyThumbUp, and re-enables the view 500 ms later.
 */
package app.feed

import android.view.View
import app.auth.checkAuth
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Throttled click listener for the thumb up button.
 * Prevents rapid-fire clicks on the like button.
 */
class ThrottledThumbUpClick(
    targetView: MaterialButton,
    contentView: MaterialButton,
    val page: FeedImageGalleryPage
) : View.OnClickListener {

    val targetView: View = targetView
    val contentView: View = contentView

    override fun onClick(view: View) {
        targetView.isClickable = false
        val scope = MainScope()
        scope.launch {
            val clickedView = contentView as MaterialButton
            val activity = page.requireActivity()
            // The flag is read when the coroutine runs, and the toggle flips it only after a
            // successful request.
            thumbUpToggleCoroutine(page, !page.alreadyThumbUp)
        }
        targetView.postDelayed({ targetView.isClickable = true }, 500L)
    }
}
