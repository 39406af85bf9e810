package alert.popups

import app.navigation.NavigationHost
import app.ui.base.BaseRouterActivity
import cn.jalvatra.android.features.alert.CommonAlertInfo
import scope.task.CoroutineScopes

/**
 * Result callback of a pop-up route shown by RealTimePopUpController.showNextPopUp. Runs the item's
 * own action, then either follows the route the pop-up answered with (a path string, or true for a
 * common alert with a jump route), which ends the chain, or goes on with [showNext].
 */
class PopUpShowAction(
    private val item: PopUpItem,
    private val activity: BaseRouterActivity,
    private val showNext: (String) -> Unit,
    private val navigationHost: NavigationHost
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        item.data?.invoke()
        val route = when (result) {
            is String -> result
            true -> (item.params?.get("alertInfo") as? CommonAlertInfo)?.jumpRouterInfo
            else -> null
        }
        if (route.isNullOrBlank()) {
            showNext(item.id)
            return
        }
        CoroutineScopes.launchTask(activity) {
            with(ShowPopUpCoroutine(route, navigationHost, activity)) { invoke() }
        }
    }
}
