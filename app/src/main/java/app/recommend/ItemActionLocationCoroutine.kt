/*
 * Sends a greeting to a recommended user once checkAuth passes on the fragment's activity,
 * optionally including a location. The request is a SayHiContinuation built from the user id, the
 * current LiveStates value and coordinates formatted by formatCoordinate, and it goes through
 * callApiV2 on ApiClients.primary. An Error result is passed to showFailure. A Success result
 * shows the send_success toast and marks the user as greeted in the fragment's view model.
 */
package app.recommend

import cn.jalvatra.android.R
import android.content.Context
import android.location.Location
import app.auth.checkAuth
import cn.jalvatra.android.api.user.UserInfo
import kotlinx.coroutines.asCoroutineDispatcher
import kotlin.coroutines.Continuation
import scope.task.LaunchScope
import app.api.callApiV2
import app.payment.SayHiContinuation
import app.permission.showToastFromResource
import app.result.Result
import location.ThreadPools
import location.showFailure

internal class ItemActionLocationCoroutine(
    private val recommend: UsersRecommendFragment,
    private val user: UserInfo,
    private val location: Location?,
    private val context: Context
) : suspend (LaunchScope) -> Unit {
    /** The form the location callback starts: [completion] is its unused continuation slot (null). */
    constructor(context: Context, location: Location?, user: UserInfo, recommend: UsersRecommendFragment, completion: Continuation<*>?) : this(recommend, user, location, context)

    override suspend fun invoke(value: LaunchScope) {
        val requireActivity = this.recommend.requireActivity()
        checkAuth(requireActivity, 40) {
            val ioExecutor = ThreadPools.getIoExecutor()
            ioExecutor.asCoroutineDispatcher()
            val apiResult = callApiV2(
                ApiClients.primary,
                SayHiContinuation(
                    user.userId,
                    LiveStates.current,
                    location?.let { formatCoordinate(it.latitude) },
                    location?.let { formatCoordinate(it.longitude) },
                    null
                )
            )
            // The two checks are separate, so a result that is neither Error nor Success gives no
            // feedback.
            if (apiResult is Result.Error) {
                showFailure(apiResult.error, false)
            }
            if (apiResult is Result.Success) {
                showToastFromResource(this.context, R.string.send_success)
                this.recommend.getViewModel().markSaidHi(this.user.userId)
            }
        }
        return Unit
    }
}
