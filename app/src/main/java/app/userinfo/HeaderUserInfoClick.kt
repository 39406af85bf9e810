/*
 * Click listener that locks the first view and, on a main-thread coroutine, calls checkAuth with
 * the activity, code 41 and a block running headerLoadJob, which toggles the like for the page;
 * clicks return after 500 ms.
 */
package app.userinfo

import android.view.View
import app.auth.checkAuth
import kotlinx.coroutines.launch
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.MainScope

class HeaderUserInfoClick(firstView: MaterialButton, secondView: MaterialButton, page: UserProfileFragment) :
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
            checkAuth(activity, 41) { headerLoadJob(page) }
        }
        firstView.postDelayed({ firstView.isClickable = true }, 500L)
    }

    init {
        this.firstView = firstView
        this.secondView = secondView
        this.page = page
    }
}
