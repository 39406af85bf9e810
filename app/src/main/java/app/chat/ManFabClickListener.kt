/*
 * Handles a click on a floating button. It makes the button unclickable, launches a main-scope
 * coroutine that starts one of two routes, and restores clickability 500 ms later. The premium
 * flag is fixed at construction and picks startLorsaFen over startVideoMatch.
 */
package app.chat

import android.view.View
import app.route.startVideoMatch
import app.route.startLorsaFen
import cn.jalvatra.android.MainActivity
import cn.jalvatra.android.widget.FloatFabView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ManFabClickListener(
    private val primaryView: FloatFabView,
    private val secondaryView: FloatFabView,
    private val premium: Boolean,
    private val page: ChatListPage,
) : View.OnClickListener {

    override fun onClick(v: View) {
        primaryView.isClickable = false
        val isPremium = premium
        val pg = page

        // The delayed task does not wait for this coroutine, so clickability returns after 500 ms
        // whether or not the route has finished starting.
        MainScope().launch {
            if (isPremium) {
                startLorsaFen(pg.router, pg.activity as? MainActivity)
            } else {
                startVideoMatch(pg.router, pg.activity as? MainActivity)
            }
        }

        // Debounce: re-enable the button after half a second
        primaryView.postDelayed(ClickReenableTask(primaryView), 500)
    }

    /**
     * Posted through postDelayed so the view becomes clickable again once the delay has elapsed.
     */
    private class ClickReenableTask(
        private val view: View,
    ) : Runnable {
        override fun run() {
            view.isClickable = true
        }
    }
}
