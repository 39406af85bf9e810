/*
 * Sends a say-hi request for the profile user, with latitude and longitude when a location is
 * given; on success it marks the user followed and shows a confirmation toast, on error it shows
 * the failure.
 */
package app.userinfo

import android.location.Location
import cn.jalvatra.android.R
import app.api.callApiV2
import app.cache.ResultCheck
import kotlinx.coroutines.asCoroutineDispatcher
import app.payment.SayHiContinuation
import app.permission.AppUiUtils
import app.result.Result
import app.state.GlobalData
import app.userdetail.DoubleFormatter
import com.google.android.material.button.MaterialButton
import location.ThreadPools
import location.showFailure

suspend fun locationUpdateJob(page: UserProfileFragment, location: Location?, follow: MaterialButton): Unit {
    val userId: Long = page.getUserInfo().getId()
    val liveData = GlobalData.liveData
    // With a null location both coordinates stay null, so the request carries no position.
    val lt: String? = if (location != null) DoubleFormatter.formatDouble(location.getLatitude()) else null
    val lg: String? = if (location != null) DoubleFormatter.formatDouble(location.getLongitude()) else null
    val request = SayHiContinuation(userId, liveData, lt, lg, null)
    val service = ThreadPools.ioExecutor
    // The dispatcher is created but not used for the call below.
    service.asCoroutineDispatcher()
    val result = callApiV2(ResultCheck.instance, request)
    // Success and error are checked separately; a result of any other kind leaves the page
    // unchanged.
    if (result is Result.Success) {
        page.viewModel.isFollowed.setValue(true)
        AppUiUtils.showToastFromResource(follow.context, R.string.sayhi_sent_success)
    }
    if (result is Result.Error) {
        showFailure(result.error, false)
    }
}
