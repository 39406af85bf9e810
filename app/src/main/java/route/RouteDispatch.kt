package route

import app.navigation.NavigationHost
import app.ui.base.BaseRouterActivity

/**
 * Opens this route link through [host], as app.route.dispatchRoute does; [navHostActivity] handles
 * the links that need an activity first (null: those links fall back to a plain route).
 */
suspend fun String.dispatchRoute(host: NavigationHost, navHostActivity: BaseRouterActivity? = null) =
    app.route.dispatchRoute(this, host, navHostActivity)
