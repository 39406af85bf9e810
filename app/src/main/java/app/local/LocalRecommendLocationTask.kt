/*
 * Runs the same say-hi flow for the recommended feed. After checkAuth passes, it posts a
 * SayHiContinuation with helloSayFrom and the optional formatted coordinates. A failure goes to
 * showFailure. A success shows the sayhi_ok toast and has the fragment's RecommendViewModel update
 * that user's like state.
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
import sayhi.helloSayFrom
import app.userdetail.DoubleFormatter

suspend fun LocalRecommendLocationTask(
    fragment: NearbyFeedFragment,
    item: UserInfo,
    currentLocation: Location?,
    context: Context
) {
    val activity = fragment.requireActivity()
    checkAuth(activity, 40) {
        // The dispatcher is created but not used for the call below.
        ThreadPools.getIoExecutor().asCoroutineDispatcher()
        // Coordinates stay null when no current location is known.
        val result = callApiV2(ResultCheck.DEFAULT, SayHiContinuation(item.userId, helloSayFrom,currentLocation?.let { DoubleFormatter.formatDouble(it.latitude) },currentLocation?.let { DoubleFormatter.formatDouble(it.longitude) }, null))
        if (result is Result.Error) {
            result.error.showFailure(false)
        }
        if (result is Result.Success) {
            AppUiUtils.showToastFromResource(context, R.string.sayhi_ok)
            // Reached only after a success, so the like state never changes for a failed say-hi.
            val viewModel: RecommendViewModel = fragment.getViewModel()
            viewModel.updateLikeState(item.userId)
        }
    }
}
