package app.userdetail

import android.view.View
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import e2.UserPage

class BottomBarSecondClickListener(
    val clickView: View,
    val bottomBar: View,
    val userPage: UserPage
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Blocks repeat taps for 500 ms so the user reload isn't launched twice.
        clickView.isClickable = false
        MainScope().launch {
            UserPage.reloadUser(userPage.userInfo.userId(), userPage)
        }
        clickView.postDelayed({ clickView.isClickable = true }, 500)
    }

}
