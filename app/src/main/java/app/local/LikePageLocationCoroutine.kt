/*
 * Sends a request about a user once checkAuth(40) passes. It builds a SayHiContinuation from the
 * user id, AppState.liveData and the optional formatted latitude and longitude, then calls
 * callApiV2 with ResultCheck.DEFAULT. On success it shows a toast and tells the LikeFragment's
 * view model to update the liked state for that user. On error it shows the failure through
 * showFailure.
 */
package app.local

import android.content.Context
import android.location.Location
import app.api.callApiV2
import app.auth.checkAuth
import app.cache.ResultCheck
import app.payment.SayHiContinuation
import app.permission.showToastFromResource
import app.result.Result
import app.state.AppState
import app.userdetail.DoubleFormatter
import cn.jalvatra.android.R
import cn.jalvatra.android.api.user.UserInfo
import kotlinx.coroutines.asCoroutineDispatcher
import location.ThreadPools
import location.showFailure

/**
 * 发起请求，成功后提示并通知 ViewModel 更新，失败时显示错误
 */
suspend fun likePageLocationCoroutine(
    context: Context,
    location: Location?,
    info: UserInfo,
    like: LikeFragment,
    isSelected: Boolean
) {
    like.requireActivity().checkAuth(40) {
        // A null location passes null for both coordinates.
        val continuation = SayHiContinuation(
            info.userId,
            AppState.liveData,
            location?.let { DoubleFormatter.formatDouble(it.latitude) },
            location?.let { DoubleFormatter.formatDouble(it.longitude) },
            null
        )
        ThreadPools.ioExecutor.asCoroutineDispatcher()
        when (val result = callApiV2(ResultCheck.DEFAULT, continuation)) {
            is Result.Success -> {
                context.showToastFromResource(R.string.loc_hi_success)
                like.likeViewModel.updateLiked(info.userId, isSelected)
            }
            is Result.Error -> {
                result.error.showFailure(false)
            }
        }
    }
}
