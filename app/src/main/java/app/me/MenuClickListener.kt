/*
 * Handles a tap on a menu entry by routing to the entry's path through the page's router in a
 * main-thread coroutine.
 */
package app.me

import android.view.View
import cn.jalvatra.android.MainActivity
import cn.jalvatra.android.app.MenusItem
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.route.dispatchRoute

class MenuClickListener(
    private val container: View,
    private val targetV: View,
    private val menu: MenusItem,
    private val page: MePage
) : View.OnClickListener {

    override fun onClick(v: View) {
        container.let {
            // Set before launching, and reset only after the 500 ms delay, so a second quick tap
            // cannot trigger another route.
            it.isClickable = false
            MainScope().launch {
                dispatchRoute(
                    menu.getPath(),
                    page.router,
                    page.activity as? MainActivity
                )
            }
            it.postDelayed({ it.isClickable = true }, 500)
        }
    }
}
