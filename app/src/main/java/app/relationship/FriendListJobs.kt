package app.relationship

import cn.jalvatra.android.api.user.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Opens the chat with [user] from the friend list ([FriendGotoChat]), as the coroutine block the
 * list's Java click handlers launch; [completion] is their unused continuation slot (null).
 */
class FriendGotoChat(
    private val page: FriendListFragment,
    private val user: UserInfo,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FriendGotoChat(page, user)
}

/**
 * Opens [user]'s detail page from the friend list ([FriendGotoDetail]), as the coroutine block the
 * list's Java click handlers launch; [completion] is their unused continuation slot (null).
 */
class FriendGotoDetail(
    private val page: FriendListFragment,
    private val user: UserInfo,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FriendGotoDetail(page, user)
}
