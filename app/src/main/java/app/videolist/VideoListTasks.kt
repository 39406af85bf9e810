package app.videolist

import android.content.Context
import cn.jalvatra.android.api.user.UserInfo
import kotlinx.coroutines.CoroutineScope
import scope.task.LaunchScope
import kotlin.coroutines.Continuation

/*
 * The tasks the video list starts: each holds what its caller hands it and runs the list's suspend
 * function for it. The completion is the continuation slot the callers pass (null): the tasks do
 * not use it.
 */

/** Loads the video users: the first page again when [refresh], else the next page. */
class VideosRefreshCoroutine(
    private val viewModel: UserListViewModel,
    private val refresh: Boolean,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.doRealRefresh(refresh)
}

/** The video call button of a video: a video call to the user, behind checkAuth (19). */
class OpenUserInfoCoroutine(
    private val fragment: VideoListFragment,
    private val context: Context,
    private val user: UserInfo,
    private val completion: Continuation<*>?,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) = fragment.openUserInfo(context, user)
}

/** A tap on a video's user: the user card, behind checkAuth. */
class TrackUserInfoCoroutine(
    private val fragment: VideoListFragment,
    private val user: UserInfo,
    private val completion: Continuation<*>?,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) = fragment.trackUserInfo(user)
}

/** Once the list is laid out, starts a random visible video (when none plays yet). */
class WaitLayoutCoroutine(
    private val fragment: VideoListFragment,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.waitLayoutFinishAndFindOneToPlay()
}
