/*
 * Click handler for a pinned chat entry, routing by the item's path through the ChatListPage's
 * router and its activity, which is passed as null when it is not a MainActivity.
 */
package app.chat

import android.view.View
import app.route.dispatchRoute
import cn.jalvatra.android.MainActivity
import cn.jalvatra.android.app.ChatTopItem
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/*
 * Disables the clicked view briefly, opens the item's route and
 * re-enables the view after 500 ms.
 */
class ChatTopClickListener(
    private val clickedView: View,
    private val targetView: View,
    private val chatTopItem: ChatTopItem,
    private val chatListPage: ChatListPage,
) : View.OnClickListener {

    override fun onClick(view: View) {
        clickedView.isClickable = false
        // launch queues the dispatch on the main thread, so onClick returns before navigation;
        // clickedView, not the view passed in, is the one disabled.
        MainScope().launch {
            dispatchRoute(chatTopItem.path, chatListPage.router, chatListPage.activity as? MainActivity)
        }
        clickedView.postDelayed({
            clickedView.isClickable = true
        }, 500)
    }
}
