/*
 * Handles a click by reloading the page's user through UserPage.reloadUser in a UI coroutine.
 * Further clicks on the view are blocked for 500 ms.
 */
package app.userdetail

import android.view.View
import coroutines.CoroutineUtils
import kotlinx.coroutines.launch

class BottomBarSecondClickListener(
    val clickView: View,
    val bottomBar: View,
    val userPage: UserPage
) : View.OnClickListener {
    override fun onClick(v: View?) {
        clickView.isClickable = false
        CoroutineUtils.uiScope().launch {
            UserPage.reloadUser(userPage.userInfo.userId(), userPage)
        }
        clickView.postDelayed({ clickView.isClickable = true }, 500)
    }

}
