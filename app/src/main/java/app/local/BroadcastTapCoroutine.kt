/*
 * Dispatches a broadcast tap's keyword and source location as a route, but only inside the
 * checkAuth(36) block on the fragment's activity.
 */
package app.local

import app.auth.checkAuth
import app.navigation.NavigationHost
import app.route.dispatchRoute
import cn.jalvatra.android.MainActivity

/**
 * 广播点击处理，检查认证后分发路由至目标 Activity
 */
suspend fun broadcastTapCoroutine(page: LocalFragment, keyword: String, sourceLocation: NavigationHost) {
    page.requireActivity().checkAuth(36) {
        val activity = page.activity as? MainActivity
        dispatchRoute(keyword, sourceLocation, activity)
    }
}
