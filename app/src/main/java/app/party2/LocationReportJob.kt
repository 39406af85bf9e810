/*
 * Reports a user's location to the server behind an auth check, then shows a toast and tells the
 * member list's view model that this user's status changed. Both the constructor Java uses and the
 * LaunchScope function form end in the extension invoke. That function runs checkAuth with code
 * 40. Inside it, it calls reportUser with the user id, AppState's live data and the formatted
 * coordinates, then handles the failure and success sides of the result.
 */
package app.party2

import android.content.Context
import android.location.Location
import app.api.callApiV2
import app.auth.checkAuth
import app.cache.ResultCheck
import app.lifecycle.scope
import app.mark.MarkApi
import app.permission.showToastFromResource
import app.state.AppState
import app.userdetail.formatDouble
import cn.jalvatra.android.R
import cn.jalvatra.android.api.user.UserInfo
import kotlinx.coroutines.asCoroutineDispatcher
import location.ThreadPools
import location.showFailure
import scope.task.LaunchScope
import kotlinx.coroutines.launch

class LocationReportJob(
    private val fragment: PartyMemberListPage,
    private val userInfo: UserInfo,
    private val location: Location?,
    private val context: Context
) : suspend (LaunchScope) -> Unit {

    /** The form the Java location receiver builds it in, with a completion (always null there). */
    constructor(context: Context, location: Location?, userInfo: UserInfo, fragment: PartyMemberListPage, completion: kotlin.coroutines.Continuation<*>?) :
        this(fragment, userInfo, location, context)

    /** Runs the report as a task launched on [scope]. */
    override suspend fun invoke(scope: LaunchScope) {
        with(scope) { invoke() }
    }

    /**
     * The JvmName makes this extension visible to Java as report.
     */
    @JvmName("report")
    suspend operator fun LaunchScope.invoke() {
        val activity = fragment.requireActivity()
        checkAuth(activity, 40) {
            val userId = userInfo.userId
            val liveData = AppState.liveData
            // A null location sends null latitude and longitude; the report still goes out.
            val latitude = location?.latitude?.formatDouble
            val longitude = location?.longitude?.formatDouble
            // The IO dispatcher is created here, but the request does not run on it
            ThreadPools.ioExecutor.asCoroutineDispatcher()
            val result = callApiV2(ResultCheck.DEFAULT) {
                MarkApi.instance.reportUser(it, userId, liveData, latitude, longitude)
            }

            // Errors go to showFailure with false as its second argument.
            result.onFailure {
                showFailure(it, false)
            }
            result.onSuccess {
                context.showToastFromResource(R.string.location_reported)
                val viewModel = fragment.viewModel
                val reportedId = userInfo.userId
                // The status change is launched in the view model's own scope, not in this
                // LaunchScope, and it passes the id of the reported user.
                viewModel.scope.launch {
                    viewModel.changedStatusTo(reportedId)
                }
            }
        }
    }

}
