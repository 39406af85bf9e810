/*
 * Inside a checkAuth block, sends a say-hi request to a target user from RalteTorPage and attaches
 * the optional location as formatted latitude and longitude strings. An error result is shown
 * through showFailure. A success shows a toast and records the target's uid in the page's view
 * model.
 */
package app.raltetor

import cn.jalvatra.android.R
import android.content.Context
import android.location.Location
import app.api.ApiOptions
import app.api.callApiV2
import app.auth.checkAuth
import app.payment.SayHiContinuation
import app.permission.AppUiUtils
import app.result.Result
import app.userdetail.formatDouble
import cn.jalvatra.android.api.user.UserInfo
import kotlinx.coroutines.asCoroutineDispatcher
import location.ThreadPools
import location.showFailure
import sayhi.sayHiLiveData

suspend fun RalteTorPage.createControllerTask(targetUser: UserInfo, location: Location?, context: Context) {
    checkAuth(requireActivity(), 40) {
        // With a null location, both coordinate strings are null.
        val request = SayHiContinuation(
            targetUserId = targetUser.uid,
            liveData = sayHiLiveData,
            latStr = location?.latitude?.formatDouble(),
            lngStr = location?.longitude?.formatDouble(),
            null,
        )
        // The dispatcher is created but the request runs with ApiOptions.shared
        ThreadPools.ioExecutor.asCoroutineDispatcher()
        val response = callApiV2(ApiOptions.shared, request)
        if (response is Result.Error) {
            response.error.showFailure(false)
        }
        // Only success marks the uid, so an error response leaves the view model untouched.
        if (response is Result.Success) {
            AppUiUtils.showToastFromResource(context, R.string.send_success)
            viewModel.markSayHiSent(targetUser.uid)
        }
    }
}
