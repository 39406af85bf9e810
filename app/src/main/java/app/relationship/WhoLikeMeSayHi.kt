/*
 * Sends a say-hi request for a user inside a checkAuth block, along with the app source and an
 * optional formatted location. On success it shows a toast and swaps that user's entry in the
 * page's view-model list for an updated copy. On error it shows the failure instead.
 */
package app.relationship
import cn.jalvatra.android.features.kingkong.me.relationship.WhoLikeMeListPage

import android.content.Context
import android.location.Location
import app.api.callApiV2
import app.auth.checkAuth
import location.ThreadPools
import location.showFailure
import app.permission.AppUiUtils.showToastFromResource
import app.request.RequestOptions
import app.result.Result
import app.state.AppState
import app.userdetail.DoubleFormatter
import cn.jalvatra.android.api.user.UserInfo
import kotlinx.coroutines.asCoroutineDispatcher

suspend fun WhoLikeMeSayHi(page: WhoLikeMeListPage, user: UserInfo, location: Location?, context: Context){
    checkAuth(page.requireActivity(), 40){
        val userId = user.userId
        val source = AppState.sourceLiveData
        // Both coordinates stay null when no location is given, so the request then carries no
        // position.
        val latitude = location?.let { DoubleFormatter.formatDouble(it.latitude) }
        val longitude = location?.let { DoubleFormatter.formatDouble(it.longitude) }
            val io = ThreadPools.getIoExecutor().asCoroutineDispatcher()
            val result = callApiV2(RequestOptions.sayHi) {
                sayHi(userId, source, latitude, longitude)
            }
            if(result is Result.Success){
                showToastFromResource(context, 2131886988)
                val live = page.viewModel.users
                // A null list value becomes an empty list, and edits go to a mutable copy rather
                // than the published list.
                val list = live.value.orEmpty().toMutableList()
                val info = list.find { it.userId == userId }
                // When the user is no longer in the list, only the toast is shown.
                if(info != null){
                    val updated = UserInfo.copyWith(info, false, true, -257)
                    val index = list.indexOf(info)
                    list[index] = updated
                    // Publishes a fresh list instance, so observers receive a new value rather
                    // than the copy that was edited.
                    live.value = list.toList()
                }
            }
            if(result is Result.Error){
                showFailure(result.error, false)
            }
    }
}
