/*
 * Sends a say-hi to a user from inside a checkAuth block, attaching formatted coordinates when a
 * location is given. The request goes through callApiV2 with the default result check; an error is
 * shown through showFailure, while success shows a toast and marks the user as greeted in the
 * fragment's view model.
 */
package app.voicecall

import android.content.Context
import android.location.Location
import cn.jalvatra.android.R
import app.api.callApiV2
import app.auth.checkAuth
import app.cache.ResultCheck
import kotlinx.coroutines.asCoroutineDispatcher
import app.payment.SayHiContinuation
import app.permission.AppUiUtils
import app.result.Result
import app.userdetail.DoubleFormatter
import cn.jalvatra.android.api.user.UserInfo
import location.ThreadPools
import location.showFailure
import sayhi.lifecycleOwner

suspend fun locationAction(
    fragment: UsersVoiceCallFragment,
    userInfo: UserInfo,
    location: Location?,
    context: Context
) {
    fragment.requireActivity().checkAuth(40) {
                // Both coordinates become null when location is null, so the request is then sent
                // without a position.
                val request = SayHiContinuation(
                    userInfo.id,
                    lifecycleOwner,
                    location?.let { DoubleFormatter.formatDouble(it.latitude) },
                    location?.let { DoubleFormatter.formatDouble(it.longitude) },
                    null
                )
                // The dispatcher is created but the request does not run on it
                ThreadPools.getIoExecutor().asCoroutineDispatcher()
                val result = callApiV2(ResultCheck.DEFAULT, request)
                if (result is Result.Error) {
                    showFailure(result.error, false)
                }
                // Only Error and Success are handled, so any other Result produces neither a
                // failure message nor a toast.
                if (result is Result.Success) {
                    AppUiUtils.showToastFromResource(context, R.string.sayhi_sent)
                    fragment.getViewModel().markSayHiSent(userInfo.id, true)
                }
            }
        }
