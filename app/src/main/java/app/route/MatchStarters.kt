package app.route

import app.navigation.NavigationHost
import cn.jalvatra.android.MainActivity

/**
 * Opens voice match from a home-screen button, behind the same account check as its link
 * (navToLorsaFen). Without the main activity as host nothing opens.
 */
suspend fun startLorsaFen(navigator: NavigationHost, activity: MainActivity?) {
    navToLorsaFen(activity ?: return, navigator)
}

/**
 * Opens video match from a home-screen button, behind the same account check as its link
 * (navToVideoMatch). Without the main activity as host nothing opens.
 */
suspend fun startVideoMatch(navigator: NavigationHost, activity: MainActivity?) {
    navToVideoMatch(activity ?: return, navigator)
}
