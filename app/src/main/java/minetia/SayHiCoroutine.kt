/*
 * Sends a greeting to a user behind an auth check and, on success, updates that user's row in the
 * view model's list. The request carries the user's id, the shared global state and the formatted
 * coordinates. An error goes to showFailure. A success shows a toast and swaps the matching
 * MineTiaModel for a copy whose UserInfo is rebuilt by copyDefault.
 */
package minetia

import android.content.Context
import android.location.Location
import app.api.callApiV2
import app.auth.checkAuth
import app.cache.ResultCheck
import app.payment.SayHiContinuation
import app.permission.AppUiUtils
import app.result.Result
import app.userdetail.DoubleFormatter
import cn.jalvatra.android.api.user.UserInfo
import cn.jalvatra.android.features.kingkong.chat.minetia.MineTiaModel
import global.GlobalState
import kotlinx.coroutines.asCoroutineDispatcher
import location.ThreadPools
import location.showFailure

suspend fun MineTiaPage.sayhiTo(context: Context, location: Location?, user: UserInfo) {
    checkAuth(requireActivity(), 40) {
        val userId = user.uid
        val state = GlobalState.sharedState
        // Both coordinates stay null without a location, so the request then carries no position.
        val latitude = if (location != null) DoubleFormatter.formatDouble(location.latitude) else null
        val longitude = if (location != null) DoubleFormatter.formatDouble(location.longitude) else null
        val request = SayHiContinuation(userId, state, latitude, longitude, null)
        val service = ThreadPools.ioExecutor
        service.asCoroutineDispatcher()
        val result = callApiV2(ResultCheck.DEFAULT, request)
        if (result is Result.Error) {
            showFailure(result.error, false)
        }
        if (result is Result.Success) {
            AppUiUtils.showToastFromResource(context, 2131886988)
            val vm = getViewModel()
            val targetId = user.uid
            val listData = vm.mineTiaList
            // Edits a copy so the LiveData gets a new list rather than a mutated one; a null value
            // means no row is updated.
            val list = listData.value as List<MineTiaModel>?
            val models = if (list != null) list.toMutableList() else ArrayList<MineTiaModel>()
            val iterator = models.iterator()
            var found: Any? = null
            // Only the first row with a matching uid is replaced.
            while (iterator.hasNext()) {
                val item = iterator.next()
                if ((item as MineTiaModel).userInfo.uid == targetId) {
                    found = item
                    break
                }
            }
            val model = found as MineTiaModel?
            if (model != null) {
                models.set(models.indexOf(model), MineTiaModel.copyWithUserInfo(model, UserInfo.copyDefault(model.userInfo, false, true, -257)))
                // Unlike postValue in doRealLoad, setValue must be called on the main thread.
                listData.setValue(models.toList())
            }
        }
    }
}

/** Greets [user] from the page with the location just fixed, as the say-hi click's launched block calls it. */
suspend fun SayHiCoroutine(context: Context, location: Location?, user: UserInfo, page: MineTiaPage) =
    page.sayhiTo(context, location, user)
