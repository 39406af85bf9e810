package app.relationship

import cn.jalvatra.android.api.user.UserInfo
import cn.jalvatra.android.features.kingkong.me.relationship.WhoLikeMeListPage
import kotlinx.coroutines.CoroutineScope
import scope.task.LaunchScope
import kotlin.coroutines.Continuation

/**
 * Opens the chat with [user] from the who-likes-me list ([WhoLikeMeGotoChat]), as the coroutine
 * block the list's Java click handlers launch; [completion] is their unused continuation slot (null).
 */
class WhoLikeMeGotoChat(
    private val page: WhoLikeMeListPage,
    private val user: UserInfo,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = WhoLikeMeGotoChat(page, user)
}

/**
 * Opens [user]'s detail page from the who-likes-me list ([checkUserInfo]), as the task block the
 * list's Java click handlers launch; [completion] is their unused continuation slot (null).
 */
class CheckUserInfoSuspendLambda(
    private val page: WhoLikeMeListPage,
    private val user: UserInfo,
    private val completion: Continuation<*>?,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) = scope.checkUserInfo(page, user)
}
