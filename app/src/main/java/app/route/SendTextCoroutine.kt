package app.route

import app.ui.base.BaseRouterActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Opens the route link a web page sent to the app (RouterHandler.routeListener, see
 * ChatTextSender) in the activity's router. [completion] is the slot the caller fills with null;
 * the coroutine is run by launch.
 */
class SendTextCoroutine(
    private val route: String,
    private val activity: BaseRouterActivity,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dispatchRoute(route, activity.router, activity)
    }
}
