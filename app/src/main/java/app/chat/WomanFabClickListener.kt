/*
 * Handles a click on a button. It makes the button unclickable, runs checkAuth with code 35 in a
 * main-scope coroutine, and then awaits the "earnMoney" route on the shared ModalRouter. The Int
 * it returns picks which route to start. Clickability comes back 500 ms after the click, whatever
 * the coroutine is doing.
 */
package app.chat

import android.view.View
import android.widget.LinearLayout
import app.auth.checkAuth
import app.navigation.ModalRouter
import app.route.startVideoMatch
import app.route.startLorsaFen
import cn.jalvatra.android.MainActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class WomanFabClickListener(
    private val primaryView: LinearLayout,
    private val secondaryView: LinearLayout,
    private val page: ChatListPage,
) : View.OnClickListener {

    override fun onClick(v: View) {
        primaryView.isClickable = false
        val pg = page

        MainScope().launch {
            checkAuth(pg.requireActivity(), 35) {
                // Only 1 starts startLorsaFen and only 2 starts startVideoMatch; null or any other
                // value starts nothing. Each call passes the ModalRouter instance and the page's
                // activity as MainActivity, or null.
                val route = ModalRouter.getInstance().awaitRoute<Int?>("earnMoney", null, null, null)

                if (route == 1) {
                    startLorsaFen(
                        ModalRouter.getInstance(),
                        pg.activity as? MainActivity,
                    )
                } else if (route == 2) {
                    startVideoMatch(
                        ModalRouter.getInstance(),
                        pg.activity as? MainActivity,
                    )
                }
            }
        }

        // Debounce: re-enable the button after half a second
        primaryView.postDelayed(ClickReenableTask(primaryView), 500)
    }

    /**
     * Runnable that restores clickability on the view it holds when the delayed post runs.
     */
    private class ClickReenableTask(
        private val view: View,
    ) : Runnable {
        override fun run() {
            view.isClickable = true
        }
    }
}
