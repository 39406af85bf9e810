/*
 * Handles a click by disabling the view and running an auth check (code 33) in a UI coroutine,
 * which continues into ChatClickCoroutine for the page's user.
 */
package app.userdetail

import android.view.View
import app.auth.checkAuth
import coroutines.CoroutineUtils
import kotlinx.coroutines.launch

class BottomBarClickListener(
    val clickView: View,
    val bottomBar: View,
    val userPage: UserPage
) : View.OnClickListener {
    override fun onClick(v: View?) {
        clickView.isClickable = false
        CoroutineUtils.uiScope().launch {
            val userId = userPage.userInfo.userId()
            userPage.hostActivity().checkAuth(
                33,
                ChatClickCoroutine(userId)
            )
        }
        // Clicks are re-enabled after 500 ms, whether or not the auth check has finished.
        clickView.postDelayed({ clickView.isClickable = true }, 500)
    }
}
