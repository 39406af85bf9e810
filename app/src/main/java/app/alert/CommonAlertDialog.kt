/*
 * Shows the common alert as a routed page and waits for its result; only a result of true launches
 * a task that dispatches the alert's jump route.
 */
package app.alert

import app.navigation.NavigationHost
import app.route.dispatchRoute
import cn.jalvatra.android.MainActivity
import cn.jalvatra.android.features.alert.CommonAlertInfo
import scope.task.launchTask

suspend fun showCommonAlertDialog(
    activity: MainActivity,
    navigationHost: NavigationHost,
    commonAlertInfo: CommonAlertInfo,
    isAutoClose: Boolean

) {
    val result = navigationHost.pushAsync<Any?>("commonAlert") {
        this["alertInfo"] = commonAlertInfo
        this["image_overlay"] = isAutoClose
    }
    // Any other result, null included, skips the jump.
    if(result == true){
        activity.launchTask {
            dispatchRoute(commonAlertInfo.jumpRouterInfo,
                navigationHost,
                activity)
        }
    }

}
