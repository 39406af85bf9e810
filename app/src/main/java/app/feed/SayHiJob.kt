/*
 * Sends a greeting to a user after an auth check, passing formatted coordinates, and then reports
 * the outcome. callApiV2 runs SayHiContinuation with ApiClient. An error is shown through
 * showFailure, while success shows a toast and marks the user as greeted in the page's view model.
 */
package app.feed

import android.content.Context
import android.location.Location
import app.api.callApiV2
import app.auth.checkAuth
import app.network.ApiClient
import app.payment.SayHiContinuation
import app.permission.AppUiUtils
import app.result.Result
import app.userdetail.formatDouble
import cn.jalvatra.android.R
import cn.jalvatra.android.api.user.UserInfo
import kotlinx.coroutines.asCoroutineDispatcher
import location.ThreadPools
import location.showFailure
import sayhi.liveData

suspend fun DiscoverFeedPage.sayHiJob(
    context: Context,
    location: Location?,
    userInfo: UserInfo
) {
    checkAuth(requireActivity(), 40) {
        // A null location gives null latitude and longitude, which are passed on unchanged.
        val latitude = location?.latitude?.formatDouble()
        val longitude = location?.longitude?.formatDouble()
        ThreadPools.getIoExecutor().asCoroutineDispatcher()
        when (val result = callApiV2(ApiClient) {
            SayHiContinuation(
                userInfo.userId,
                liveData,
                latitude,
                longitude
            ).invoke(it)
        }) {
            is app.result.Result.Error -> result.error.showFailure(false)
            is app.result.Result.Success -> {
                AppUiUtils.showToastFromResource(context, R.string.app_sayhi_already_send)
                viewModel.markSayHiSent(userInfo.userId)
            }
        }
    }
}
