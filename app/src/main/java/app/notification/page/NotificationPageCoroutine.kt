/*
 * Dispatches a route string through a notification page's navigation host and its activity.
 */
package app.notification.page

import cn.jalvatra.android.MainActivity
import route.dispatchRoute
import app.navigation.navigationHost

//goto=路由启动
internal suspend fun NotificationPageCoroutine(goto: String, notifyPage: NotificationPage) {
    val page = notifyPage
    val host = page.navigationHost()
    val activity = page.activity
    // An activity that is not a MainActivity is passed as null.
    goto.dispatchRoute(host, navHostActivity = activity as? MainActivity)
}
