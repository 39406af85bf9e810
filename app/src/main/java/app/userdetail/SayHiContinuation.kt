/*
 * Calls ApiSayHi for a user with the shared say-hi live data. It passes the latitude and longitude
 * formatted by DoubleFormatter when a location is known, and null for both otherwise. A failure is
 * shown as an error. Success shows a toast, refreshes the page's view model and runs its retry
 * callback if one is set.
 */
package app.userdetail

import android.content.Context
import android.location.Location
import app.permission.AppUiUtils
import app.result.Result
import location.showFailure
import sayhi.liveData
import cn.jalvatra.android.R

suspend fun SayHiContinuation(
    userId: Long,
    location: Location?,
    cx: Context,
    page: UserTimelineFragment,
) {
    val result = ApiSayHi(
        userId = userId,
        sayHiLiveData = liveData,
        lat = if (location != null) {
            DoubleFormatter.formatDouble(location.latitude)
        } else {
            null
        },
        lon = if (location != null) {
            DoubleFormatter.formatDouble(location.longitude)
        } else {
            null
        }
    )
    if (result is Result.Error) {
        result.error.showFailure(isNetworkErrorFlow = false)
    }
    if (result is Result.Success) {
        AppUiUtils.showToastFromResource(cx, R.string.app_say_hi_success_tip)
        page.viewModel.refreshAfterSayHi()
        page.onRetryCallback?.invoke()
    }
}
