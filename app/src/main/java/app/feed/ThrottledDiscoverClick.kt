/*
 * Each click disables the target view, launches a coroutine on a main-thread scope that runs the
 * page's auth check before pushing the "newFeed" route on the modal router, and re-enables the
 * target view 500 ms later.
 */
package app.feed

import android.view.View
import android.widget.LinearLayout
import app.auth.checkAuth
import app.navigation.ModalRouter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Throttled click listener for discover content.
 * Prevents rapid-fire clicks.
 */
class ThrottledDiscoverClick(
    targetView: LinearLayout,
    contentView: LinearLayout,
    val page: DiscoverFeedPage
) : View.OnClickListener {

    val targetView: View = targetView
    val contentView: View = contentView

    override fun onClick(view: View) {
        targetView.isClickable = false
        val scope = MainScope()
        scope.launch {
            val clickedView = contentView as LinearLayout
            val activity = page.requireActivity()
            checkAuth(activity, 24) { ModalRouter.getInstance().pushRoute("newFeed", null, null, null) }
        }
        // The re-enable runs on a fixed 500 ms timer rather than waiting for the launched
        // coroutine to finish.
        targetView.postDelayed({ targetView.isClickable = true }, 500L)
    }
}
