/*
 * Click handler that blocks repeat taps on bottomBtnAs, reloads the shown user by id on the main
 * dispatcher, and then re-enables the button after 500 ms.
 */
package app.userdetail

import android.view.View
import app.coroutines.CoroutineLauncher
import app.coroutines.CoroutineUtils

class BottomBtnClickListener(
    private val bottomBtnAs: View,
    private val bottomBtnBs: View,
    private val userPage: UserPage
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The 500 ms delay runs independently of the reload.
        bottomBtnAs.isClickable = false
        CoroutineLauncher.launch(CoroutineUtils.mainDispatcher(), null) {

            userPage.reloadUser(userPage.userInfo.id)
        }
        // Re-enable the button after a short delay to avoid double clicks
        bottomBtnAs.postDelayed(
            { bottomBtnAs.isClickable = true },
            500L
        )
    }
}
