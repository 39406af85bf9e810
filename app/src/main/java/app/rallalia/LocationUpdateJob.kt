/*
 * Sends a say-hi request for one user with the device coordinates and, on success, updates that
 * user's entry in the fragment's view model list. invoke passes the constructor's fields to run,
 * which reads the session from AppState, calls the API under ApiConfigs.sayHi, then shows either a
 * failure or a toast. After a success it swaps the matching entry in a copy of the users list and
 * assigns that copy back.
 */
package app.rallalia

import android.content.Context
import android.location.Location
import app.api.callApiV2
import app.auth.checkAuth
import cn.jalvatra.android.api.user.UserInfo
import cn.jalvatra.android.features.session.rallaLia.UserRallaLiaModel
import config.ApiConfigs
import app.userdetail.formatDouble
import kotlinx.coroutines.asCoroutineDispatcher
import location.ThreadPools
import location.showFailure
import app.result.Result
import state.AppState
import app.permission.AppUiUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Says hi to [user] from [fragment] with the device [location] (null when none), as a coroutine
 * block; LocationMatchCallback launches it once the location request answers.
 */
class LocationUpdateJob(
    private val context: Context,
    private val location: Location?,
    private val user: UserInfo,
    private val fragment: RallaLiaFragment,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run(fragment, user, location, context)

    suspend fun run(
        fragment: RallaLiaFragment,
        user: UserInfo,
        location: Location?,
        context: Context
    ) {
        // requireActivity throws if the fragment is not attached; the request and the list update
        // all run inside the block handed to checkAuth.
        checkAuth(fragment.requireActivity(), 40) {
            val userId = user.uid
            val sessionId = AppState.session
            // When location is null, both coordinates stay null and are passed to sayHi as null.
            val lat = location?.latitude?.formatDouble()
            val lng = location?.longitude?.formatDouble()

            // The dispatcher is created but not used further
            ThreadPools.ioExecutor.asCoroutineDispatcher()
            val result = callApiV2(ApiConfigs.sayHi) {
                sayHi(userId, sessionId, lat, lng)
            }

            when (result) {
                is Result.Error -> showFailure(result.error, false)
                is Result.Success -> AppUiUtils.showToastFromResource(
                    context,
                    2131886988
                )
            }
            if (result is Result.Success) {
                val viewModel = fragment.getViewModel()
                val users = viewModel.users.value?.toMutableList()
                // Only the first entry whose uid matches is replaced; if none matches or the list
                // is null, nothing is assigned.
                val model = users?.find { it.userInfo.uid == userId }
                if (users != null && model != null) {
                    users[users.indexOf(model)] = UserRallaLiaModel.withUserInfo(
                        model, UserInfo.copyWith(
                            model.userInfo,
                            false,
                            true,
                            -257
                        )
                    )
                    // The copy made by toMutableList is assigned back, so the list held before is
                    // never edited in place.
                    viewModel.users.value = users
                }
            }
        }
    }
}
