/*
 * Routes a tap on a header item by dispatching its jump route info with the fragment's router and
 * MainActivity on a main-dispatcher coroutine, then re-enables the view after a delay.
 */
package app.local

import android.view.View
import app.route.dispatchRoute
import cn.jalvatra.android.MainActivity
import cn.jalvatra.android.features.kingkong.local.HeaderItemModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class HeaderItemClickListener(
    private val clickedView: View,
    private val otherView: View,
    private val page : LocalFragment,
    private val headerItem: HeaderItemModel
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Stays unclickable until the delayed reset below, so quick repeat taps are ignored.
        clickedView.isClickable = false

        MainScope().launch {
            dispatchRoute(headerItem.jumpRouterInfo, page.router, page.activity as? MainActivity)
        }

        // 500ms 后恢复点击
        clickedView.postDelayed({
            clickedView.isClickable = true
        }, 500L)
    }
}
