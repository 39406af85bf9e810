package app.raltetor

import android.content.Context
import android.location.Location
import cn.jalvatra.android.api.user.UserInfo
import kotlin.coroutines.Continuation
import scope.task.LaunchScope

/*
 * The nearby page's tasks in the form its Java handlers hand to the launcher: each is built with
 * the page, its arguments and a completion (always null there), and runs the page's suspend
 * function when the task starts.
 */

/** Says hi to [userInfo] with the located position ([createControllerTask]). */
class CreateControllerTask(
    private val context: Context,
    private val location: Location?,
    private val userInfo: UserInfo,
    private val page: RalteTorPage,
    completion: Continuation<*>?
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) = page.createControllerTask(userInfo, location, context)
}

/** Opens the chat with [userInfo] behind the auth check ([requestRalteTorTask]). */
class RequestRalteTorTask(
    private val page: RalteTorPage,
    private val userInfo: UserInfo,
    completion: Continuation<*>?
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) = page.requestRalteTorTask(userInfo)
}
