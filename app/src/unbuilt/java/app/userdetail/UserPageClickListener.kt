/*
 * Handles a tap on a user-page button. It disables the button and, on a main-thread coroutine,
 * reloads the user data when a like count is pending and calls e on the header AppBarLayout when
 * target is visible. The button becomes clickable again 500 ms later.
 */
package app.userdetail

import android.view.View
import android.widget.Button
import app.util.isAttached
import cn.jalvatra.android.R
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import e2.UserPage

class UserPageClickListener(
    private val button: Button,
    private val target: Button,
    private val fragment: UserPage
): View.OnClickListener {
    override fun onClick(p0: View) {
        button.isClickable = false
        MainScope().launch {
            val viewModel = fragment.requireUserViewModel()
            val likeCount = viewModel.likeCount.value ?: 0L
            // For example, a likeCount of 5 becomes userId 5 and is reset to 0, so a second tap
            // skips the reload. A null count is read as 0.
            if (likeCount > 0) {
                viewModel.userId = likeCount
                viewModel.likeCount.value = 0
                viewModel.loadData()
            }
            if (fragment.isAttached() && target.visibility == View.VISIBLE) {
                val appBarLayout = fragment.view?.findViewById<AppBarLayout>(R.id.header)
                appBarLayout?.e(true, true, true)
            }
        }
        button.postDelayed(ClickReenableRunnable(button),
            500
        )
    }
}
