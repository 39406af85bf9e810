/*
 * Toggles the follow state of one user in the who-likes-me list. After the auth check, the result
 * of checkRelation flips that user's isFollowing in the view model's user list and shows an added
 * or removed toast. LikeMeToggleCoroutine wraps this as a suspend function over a CoroutineScope
 * so it can run as a coroutine block.
 */
package app.relation

import cn.jalvatra.android.R
import android.content.Context
import app.auth.checkAuth
import app.permission.AppUiUtils
import cn.jalvatra.android.api.user.UserInfo

private suspend fun toggleLikeMe(dataSource: WhoLikeMeFragment, info: UserInfo, context: Context) {
    checkAuth(dataSource.requireActivity(), 41, block = {
        val checkResult = dataSource.viewModel.checkRelation(info.userId, info.isFollowing)
        checkResult.onDataAsync {
            val users = dataSource.viewModel.users
            val list = users.value?.toMutableList() ?: ArrayList()
            val target = list.firstOrNull { user -> user.userId == info.userId }
            if (target != null) {
                // Replaces the entry with a copy whose isFollowing is negated, so false becomes
                // true. If the user is not in the list, the list is left untouched, but a toast
                // still shows.
                list[list.indexOf(target)] = target.copy(isFollowing = !target.isFollowing)
                // A new list is assigned rather than the old one being changed in place.
                users.value = list.toList()
            }
            // it is the data delivered by checkRelation; true picks the added toast and false the
            // removed one.
            if (it) {
                AppUiUtils.showToastFromResource(context, R.string.added_to_favorite)
            } else {
                AppUiUtils.showToastFromResource(context, R.string.removed_from_favorite)
            }
        }
    })
}

/**
 * Toggles the like of [info] from the who-likes-me list ([toggleLikeMe]), as the coroutine block
 * the list's Java click handler launches; [completion] is its unused continuation slot (null).
 */
class LikeMeToggleCoroutine(
    private val dataSource: WhoLikeMeFragment,
    private val info: UserInfo,
    private val context: Context,
    private val completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = toggleLikeMe(dataSource, info, context)
}
