/*
 * Handles a tap on the toolbar user image. It runs checkAuth with the host activity and the code
 * 39, passing a block that calls userInfoEventCoroutine with the page and the captured user info.
 */
package chat.session

import android.view.View
import android.widget.ImageView
import app.auth.checkAuth
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import cn.jalvatra.android.api.user.UserInfo

internal class ToolbarUserClickListener(
    private val clickedView: ImageView,
    private val targetView: ImageView,
    private val chat: ChatSessionPage,
    private val info: UserInfo,
) : View.OnClickListener {
    override fun onClick(view: View) {
        clickedView.isClickable = false
        MainScope().launch {
            // requireActivity throws if the page is no longer attached when the coroutine runs.
            checkAuth(chat.requireActivity(), 39) { userInfoEventCoroutine(chat, info) }
        }
        clickedView.postDelayed({ clickedView.isClickable = true }, 500L)
    }
}
