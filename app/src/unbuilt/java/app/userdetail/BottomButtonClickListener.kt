/*
 * Tap guard for a call button: firstButton is blocked for 500 ms while a main-scope coroutine asks
 * the page to start a video call to the shown user, with force set to false.
 */
package app.userdetail

import android.view.View
import app.coroutines.CoroutineLauncher
import app.coroutines.CoroutineUtils

class BottomButtonClickListener(val firstButton: View, val secondButton: View, val page : UserPage): View.OnClickListener {
    override fun onClick(v: View) {
        firstButton.isClickable = false
        CoroutineLauncher.launch(CoroutineUtils.mainScope()) {
            val st = secondButton
            page.startCall(page.userInfo.id, force = false, isVideoCall = true)
        }
        firstButton.postDelayed({
            firstButton.isClickable = true
        }, 500)
    }
}
