/*
 * Click listener that locks the first view, then on a main-thread coroutine calls checkAuth with
 * the activity, code 19 and a block that runs bottomBarRefreshJob with the second button and page;
 * clicking returns after 500 ms.
 */
package app.userinfo

import android.view.View
import app.auth.checkAuth
import kotlinx.coroutines.launch
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.MainScope

class BottomBarThirdClick(firstView: MaterialButton, secondView: MaterialButton, page: UserProfileFragment) :
    View.OnClickListener {
    val firstView: View
    val page: UserProfileFragment
    val secondView: View

    override fun onClick(view: View) {
        // Ignore further clicks until the view is re-enabled 500 ms later.
        firstView.isClickable = false
        val scope = MainScope()
        scope.launch {
            val button = secondView as MaterialButton
            val activity = page.requireActivity()
            // Because bottomBarRefreshJob suspends, this block must be typed as a suspending
            // lambda.
            checkAuth(activity, 19) { bottomBarRefreshJob(button, this@BottomBarThirdClick.page) }
        }
        firstView.postDelayed({ firstView.isClickable = true }, 500L)
    }

    init {
        this.firstView = firstView
        this.secondView = secondView
        this.page = page
    }
}
