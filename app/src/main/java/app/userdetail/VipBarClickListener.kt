/*
 * Click handler that disables the button, starts a call to the shown user on the main dispatcher
 * with the last flag false, and re-enables the button 500 ms later.
 */
package app.userdetail

import android.view.View
import android.widget.Button
import app.coroutines.CoroutineLauncher
import app.coroutines.CoroutineUtils
import app.userdetail.UserDetailFragment as UserPage

class VipBarClickListener (
    private val vipBarLl: Button,
    private val vipBarTv: Button,
    private val userPage: UserPage
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Re-enabling is timed and is not tied to startCall finishing.
        vipBarLl.isClickable = false
        CoroutineLauncher.launch(CoroutineUtils.mainDispatcher(), null) {
            userPage.startCall(userPage.userInfo.id, true, false)
        }
        // Re-enable the button after a short delay to avoid double clicks
        vipBarLl.postDelayed(
            { vipBarLl.isClickable = true },
            500L
        )
    }
}
