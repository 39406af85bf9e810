/*
 * Sends a say-hi request to a recommended user from inside checkAuth, adding the formatted
 * location when one is given. A failed call shows its error through showFailure. A successful call
 * shows a toast and marks the user liked in the fragment's view model, so the list shows the
 * change.
 */
package app.local

import android.content.Context
import android.location.Location
import app.api.callApiV2
import app.auth.checkAuth
import app.payment.SayHiContinuation
import app.permission.AppUiUtils
import app.result.Result
import app.userdetail.DoubleFormatter
import cn.jalvatra.android.api.user.UserInfo
import kotlinx.coroutines.asCoroutineDispatcher
import location.ThreadPools
import location.showFailure
import network.ApiDefaults
import sayhi.SayHiSource

internal suspend fun submitLocation(
    context: Context,
    location: Location?,
    targetUser: UserInfo,
    fragment: LocalRecommendFragment,
) {
    checkAuth(fragment.requireActivity(), 40) {
        val targetUserId = targetUser.userId
        val sayHi = SayHiSource.defaultSource
        // Latitude and longitude stay null when no location is passed, so the request is sent
        // without coordinates.
        val latitude = location?.latitude?.let(DoubleFormatter::formatDouble)
        val longitude = location?.longitude?.let(DoubleFormatter::formatDouble)
        val sayHiContinuation = SayHiContinuation(targetUserId, sayHi, latitude, longitude, null)
        // The executor dispatcher is created but the call runs with the default API context
        ThreadPools.getIoExecutor().asCoroutineDispatcher()
        val result = callApiV2(ApiDefaults.context, sayHiContinuation)
        when (val result2 = result) {
            is Result.Success -> Unit
            is Result.Error -> {
                showFailure(result2.error, false)
            }
        }
        // This second match acts only on success, because the error case was already handled
        // above.
        when (result) {
            is Result.Success -> {
                AppUiUtils.showToastFromResource(context, 2131886988)
                fragment.getViewModel().updateLikeState(targetUser.userId)
            }
            is Result.Error -> Unit
        }
    }
}
