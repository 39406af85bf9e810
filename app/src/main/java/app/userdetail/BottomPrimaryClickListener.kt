/*
 * Blocks further taps on firstButton, runs checkAuth with HelloClickSuspend for the page's user in
 * a main-scope coroutine, then unblocks the button.
 */
package app.userdetail

import android.view.View
import android.widget.Button
import app.auth.checkAuth
import app.coroutines.CoroutineLauncher
import app.coroutines.CoroutineUtils
import app.userdetail.UserDetailFragment as UserPage

class BottomPrimaryClickListener(val firstButton: Button, val secondButton: Button, val page : UserPage): View.OnClickListener {
    override fun onClick(v: View) {
        firstButton.isClickable = false
        CoroutineLauncher.launch(CoroutineUtils.mainScope()) {
            val st = secondButton
            checkAuth(page.requireActivity(), 40, HelloClickSuspend(page.userInfo.id, page, null))
        }
        // The 500 ms timer starts at the tap, not when the launched work ends, so it only spaces
        // out repeat taps.
        firstButton.postDelayed({
            firstButton.isClickable = true
        }, 500)

    }
}
