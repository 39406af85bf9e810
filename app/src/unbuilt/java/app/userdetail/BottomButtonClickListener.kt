package app.userdetail

import android.view.View
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import e2.UserPage

class BottomButtonClickListener(val firstButton: View, val secondButton: View, val page : UserPage): View.OnClickListener {
    override fun onClick(v: View) {
        // A 500 ms debounce. It starts a video call to the shown user with force set to false.
        firstButton.isClickable = false
        MainScope().launch {
            val st = secondButton
            page.startCall(page.userInfo.id, force = false, isVideoCall = true)
        }
        firstButton.postDelayed({
            firstButton.isClickable = true
        }, 500)
    }
}
