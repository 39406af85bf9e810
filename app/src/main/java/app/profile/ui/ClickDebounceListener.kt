/*
 * Debounces the video-background row: a click turns off clickability, launches the auth check with
 * VideoBgUpdateTask on the main scope, and turns clickability back on 500 ms later.
 */
package app.profile.ui

import android.view.View
import android.widget.LinearLayout
import app.auth.checkAuth
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 防抖
 */
class ClickDebounceListener(
    private val clickTarget: LinearLayout,
    private val itemView: LinearLayout?,
    private val page: ProfileEditPage
) : View.OnClickListener {
    override fun onClick(v: View?) {
        clickTarget.isClickable = false
        MainScope().launch {
            page.requireActivity().checkAuth(21, app.profile.ui.VideoBgUpdateTask())
        }
        // The re-enable runs after the delay even if the launched check has not finished.
        clickTarget.postDelayed({ clickTarget.isClickable = true }, 500L)

    }

}
