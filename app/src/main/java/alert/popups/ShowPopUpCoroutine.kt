/*
 * Routes a pop-up's content through the navigation host for the given activity. It clears
 * RealTimePopUpController.isDispatching before calling dispatchRoute, so the flag is already false
 * during dispatch.
 */
package alert.popups

import app.navigation.NavigationHost
import app.route.dispatchRoute
import app.ui.base.BaseRouterActivity
import cn.jalvatra.android.features.alert.helper.RealTimePopUpController
import scope.task.LaunchScope

class ShowPopUpCoroutine(private val content: String, private val navigationHost: NavigationHost, private val activity: BaseRouterActivity) {

    suspend fun LaunchScope.invoke() {
        RealTimePopUpController.isDispatching = false
        // 分发路由
        dispatchRoute(content, navigationHost, activity)
    }
}
