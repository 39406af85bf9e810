/*
 * Follows a user shown in a feed's thumb-up list. The outer invoke starts the work from a
 * checkAuth block, and the inner class formats the optional coordinates and sends
 * FollowUserCoroutine through callApiV2. It then either shows the failure, or shows a success
 * toast and marks that user as followed in the page view model's thumbUps list.
 */
package app.feed

import android.content.Context
import android.location.Location
import app.api.callApiV2
import app.auth.checkAuth
import location.CacheFactory
import app.cache.ResultCheck
import app.follow.FollowUserCoroutine
import app.permission.AppUiUtils
import app.result.Result
import app.userdetail.DoubleFormatter
import cn.jalvatra.android.R
import cn.jalvatra.android.api.user.UserInfo
import cn.jalvatra.android.features.kingkong.feed.FeedsThumbUpModel
import kotlinx.coroutines.asCoroutineDispatcher
import location.showFailure
import location.ThreadPools
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import kotlin.coroutines.Continuation
import scope.task.LaunchScope

/**
 * ThumbUpRefreshCoroutine.kt
 *
 * 功能：校验通过后请求接口，成功时提示并更新点赞列表中对应用户的信息。
 */
class ThumbUpRefreshCoroutine(
    private val page: FeedThumbUpPage,
    private val user: UserInfo,
    private val location: Location?,
    private val context: Context) : suspend (LaunchScope) -> Unit {
    /** The form the location callback starts: [completion] is its unused continuation slot (null). */
    constructor(context: Context, location: Location?, user: UserInfo, page: FeedThumbUpPage, completion: Continuation<*>?) : this(page, user, location, context)

    override suspend fun invoke(scope: LaunchScope) = invoke()

    suspend operator fun invoke() {
        // The request is started only from inside the checkAuth block.
        checkAuth(page.requireActivity(), 40) {
            ThumbUpListUpdateCoroutine(context, location, user, page).invoke()
        }
    }

    private class ThumbUpListUpdateCoroutine(
        private val context: Context,
        private val location: Location?,
        private val info: UserInfo,
        private val page: FeedThumbUpPage) {

        suspend operator fun invoke() {
            val uid = info.uid
            val snToken = CacheFactory.sn
            // With no location, both coordinate strings stay null and are passed to
            // FollowUserCoroutine as null.
            val latitude: String? = location?.let { loc ->
                DoubleFormatter.format(loc.latitude)
            }
            val longitude: String? = location?.let { loc ->
                DoubleFormatter.format(loc.longitude)
            }
            val service: ExecutorService = ThreadPools.io()
            service.asCoroutineDispatcher()
            val result = callApiV2(ResultCheck.DEFAULT) { token ->
                FollowUserCoroutine(uid, snToken, latitude, longitude).invoke(token)
            }
            if(result is Result.Error) {
                showFailure(result.error, false)
            }
            if(result is Result.Success) {
                AppUiUtils.showToastFromResource(context, R.string.follow_success)
                val thumbUps = page.getViewModel().thumbUps
                val targetUid = info.uid
                // A null list value starts from an empty list, so no model matches and nothing is
                // written back.
                val list = thumbUps.value?.toMutableList() ?: ArrayList<FeedsThumbUpModel>()
                // Only the first model whose user uid matches is updated; any later duplicates
                // keep their old follow state.
                val model = list.firstOrNull { it.user.uid == targetUid }
                if (model != null) {
                    // New model and user objects are built with copy, and a fresh list is
                    // assigned, so observers of thumbUps receive a changed value rather than a
                    // mutated one.
                    list[list.indexOf(model)] = model.copy(user = model.user.copy(isFollowed = true))
                    thumbUps.value = list.toList()
                }
            }
        }
    }
}
