/*
 * Sends a say-hi request for one user and, when it succeeds, marks that user as greeted in the
 * page's friend list. run wraps the work in checkAuth with the page's activity, and the request
 * result is either shown as a failure or turned into a toast plus a list update. invoke forwards
 * to run so the job can be launched as a suspend block; the scope argument is not used.
 */
package app.relationship

import android.content.Context
import android.location.Location
import app.api.callApiV2
import app.auth.checkAuth
import app.cache.ResultCheck
import app.payment.SayHiContinuation
import app.permission.AppUiUtils
import app.result.Result
import app.userdetail.formatDouble
import cn.jalvatra.android.R
import cn.jalvatra.android.api.user.UserInfo
import kotlinx.coroutines.asCoroutineDispatcher
import location.ThreadPools
import location.showFailure
import sayhi.SayHiSources
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class FriendSayHiJob(
    private val context: Context,
    private val location: Location?,
    private val user: UserInfo,
    private val page: FriendListFragment,
) : suspend (CoroutineScope) -> Unit {

    /** The form Java callers use: the trailing continuation slot is unused (null). */
    constructor(context: Context, location: Location?, user: UserInfo, page: FriendListFragment, completion: Continuation<*>?) :
        this(context, location, user, page)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        checkAuth(page.requireActivity(), 40) {
            // The dispatcher is created but not used
            ThreadPools.ioExecutor.asCoroutineDispatcher()
            callApiV2(
                ResultCheck.DEFAULT,
                SayHiContinuation(
                    targetUserId = user.userId,
                    liveData = SayHiSources.friendLiveData,
                    latitude = location?.latitude?.formatDouble(),
                    longitude = location?.longitude?.formatDouble(),
                )
            ).let { response ->
                if (response is Result.Error) {
                    response.error.showFailure(false)
                }
                if (response is Result.Success) {
                    AppUiUtils.showToastFromResource(context, R.string.sayhi_success_toast)
                    val friends = page.getFriendViewModel().friends
                    // Copying leaves the list held by the LiveData untouched; a null value yields
                    // an empty list, so no entry matches and nothing is posted.
                    val users = friends.value?.toMutableList() ?: ArrayList()
                    val old = users.firstOrNull { it.userId == user.userId }
                    if (old != null) {
                        users[users.indexOf(old)] = old.copy(hasSayHi = true)
                        // A fresh list is assigned so that observers receive a new value.
                        friends.value = users.toList()
                    }
                }
            }
        }
    }
}
