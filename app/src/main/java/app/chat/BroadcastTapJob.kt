/*
 * Runs the tap on a broadcast: inside the block passed to checkAuth with the page's activity and
 * code 36, the broadcast text is handed to dispatchRoute.
 */
package app.chat

import app.auth.checkAuth
import app.navigation.NavigationHost
import app.route.dispatchRoute
import cn.jalvatra.android.MainActivity

suspend fun BroadcastTapJob(
    page: ChatListPage,
    broadcastText: String,
    routerInstance: NavigationHost,
) {
    checkAuth(page.requireActivity(), 36) {
        // The safe cast gives null when the activity is not a MainActivity, and dispatchRoute then
        // receives null.
        val mainActivity = page.activity as? MainActivity
        dispatchRoute(broadcastText, routerInstance, mainActivity)
    }
}
