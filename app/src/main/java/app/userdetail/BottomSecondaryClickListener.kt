/*
 * Same tap guard as the primary listener, but the coroutine passes checkAuth the code 33 and
 * ChatClickCoroutine for the page's user.
 */
package app.userdetail

import android.view.View
import android.widget.Button
import app.auth.checkAuth
import app.coroutines.CoroutineLauncher
import app.coroutines.CoroutineUtils
import app.userdetail.UserDetailFragment as UserPage

class BottomSecondaryClickListener(val firstButton: Button, val secondButton: Button, val page : UserPage): View.OnClickListener {
    override fun onClick(v: View) {
        // Only firstButton is blocked, whichever view v was tapped; secondButton stays clickable
        // throughout.
        firstButton.isClickable = false
        CoroutineLauncher.launch(CoroutineUtils.mainScope()) {
            val st = secondButton
            checkAuth(page.requireActivity(), 33, ChatClickCoroutine(page.userInfo.id, null))
        }
        firstButton.postDelayed({
            firstButton.isClickable = true
        }, 500)

    }
}
