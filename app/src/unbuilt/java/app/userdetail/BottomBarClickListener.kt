package app.userdetail

import android.view.View
import app.auth.checkAuth
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import e2.UserPage

class BottomBarClickListener(
    val clickView: View,
    val bottomBar: View,
    val userPage: UserPage
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Disables clicks for 500 ms so rapid taps don't launch duplicate auth checks and chat
        // coroutines.
        clickView.isClickable = false
        MainScope().launch {
            val userId = userPage.userInfo.userId()
            userPage.hostActivity().checkAuth(
                33,
                ChatClickCoroutine(userId)
            )
        }
        clickView.postDelayed({ clickView.isClickable = true }, 500)
    }
}
