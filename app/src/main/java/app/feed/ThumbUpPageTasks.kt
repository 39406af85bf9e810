package app.feed

import androidx.lifecycle.ViewModelProvider
import app.auth.checkAuth
import app.chat2.ChatRepo
import cn.jalvatra.android.api.user.UserInfo
import scope.task.LaunchScope
import kotlin.coroutines.Continuation

/**
 * The thumb-up list's item click (UserInfoCallback): behind the user-page auth check, opens the
 * tapped user's page (ThumbUpUserCoroutine), as a task of the page.
 */
class UserInfoUpdateCoroutine(
    private val page: FeedThumbUpPage,
    private val user: UserInfo
) : suspend (LaunchScope) -> Unit {
    /** The form the item callback starts: [completion] is its unused continuation slot (null). */
    constructor(page: FeedThumbUpPage, user: UserInfo, completion: Continuation<*>?) : this(page, user)

    override suspend fun invoke(scope: LaunchScope) {
        ThumbUpUserCoroutine(page, user).invoke()
    }
}

/**
 * The thumb-up list's chat click (DelayedLaunchAction): behind the chat auth check (33, as the
 * feed's chat action), opens a chat with the user who liked.
 */
class ThumbUpCoroutine(
    private val page: FeedThumbUpPage,
    private val user: UserInfo
) : suspend (LaunchScope) -> Unit {
    /** The form the chat callback starts: [completion] is its unused continuation slot (null). */
    constructor(page: FeedThumbUpPage, user: UserInfo, completion: Continuation<*>?) : this(page, user)

    override suspend fun invoke(scope: LaunchScope) {
        checkAuth(page.requireActivity(), 33) {
            ChatRepo.startChat(user.id)
        }
    }
}

/** The page's view model (the one its `by viewModels()` holds: same store, default factory). */
fun FeedThumbUpPage.getViewModel(): FeedsThumbUpViewModel =
    ViewModelProvider(this).get(FeedsThumbUpViewModel::class.java)

/** A copy of the user with the follow mark set as given (as the data class's copy would). */
fun UserInfo.copy(isFollowed: Boolean): UserInfo = copy(isFollowing = isFollowed)
