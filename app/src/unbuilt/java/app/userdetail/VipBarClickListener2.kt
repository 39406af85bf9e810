/*
 * Handles a tap on the VIP bar. It disables the view, reads the shown user's id on a main-thread
 * coroutine and passes a HelloClickSuspend built from it to checkAuth, then makes the view
 * clickable again after 500 ms.
 */
package app.userdetail

import android.view.View
import app.auth.checkAuth
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import e2.UserPage

class VipBarClickListener2(
    private val button: View,
    private val target: View,
    private val fragment: UserPage,
) : View.OnClickListener {
    override fun onClick(p0: View) {
        button.isClickable = false
        MainScope().launch {
            val uid = fragment.getUserInfo().getUserId()
            checkAuth(fragment.requireActivity(), 0x28, HelloClickSuspend(uid, fragment, null))
        }
        button.postDelayed(VipBarReenableRunnable(button),
            500
        )
    }
}
