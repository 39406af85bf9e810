/*
 * Sends a say-hi to a user from the same-city list once checkAuth lets the block run, then reports
 * the outcome. If the current location is known, it goes along as formatted latitude and
 * longitude. A success shows a toast and flags the user in the fragment's SameCityViewModel. A
 * failure is shown through showFailure.
 */
package app.local

import android.content.Context
import android.location.Location
import cn.jalvatra.android.R
import cn.jalvatra.android.api.user.UserInfo
import app.api.callApiV2
import app.auth.checkAuth
import app.cache.ResultCheck
import app.payment.SayHiContinuation
import app.permission.AppUiUtils
import app.result.Result
import kotlinx.coroutines.asCoroutineDispatcher
import location.ThreadPools
import location.showFailure
import sayhi.sayHiLocationFrom
import app.userdetail.DoubleFormatter

suspend fun LocalCityLocationTask(
    fragment: NearbyFragment,
    item: UserInfo,
    currentLocation: Location?,
    context: Context
) {
    val activity = fragment.requireActivity()
    checkAuth(activity, 40) {
        // The dispatcher is created but not used for the call below.
        ThreadPools.getIoExecutor().asCoroutineDispatcher()
        // Both coordinates are null when currentLocation is null.
        val result = callApiV2(
            ResultCheck.DEFAULT,
            SayHiContinuation(
                item.userId,
                sayHiLocationFrom,
                currentLocation?.let { DoubleFormatter.formatDouble(it.latitude) },
                currentLocation?.let { DoubleFormatter.formatDouble(it.longitude) },
                null
            )
        )
        if (result is Result.Error) {
            result.error.showFailure(false)
        }
        if (result is Result.Success) {
            AppUiUtils.showToastFromResource(context, R.string.sayhi_ok)

            // Reached only after a success, so a failed say-hi never flags the user.
            val viewModel: SameCityViewModel = fragment.getViewModel()
            viewModel.setUserFlagged(item.userId)
        }
    }
}
