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
                // The matched user is replaced by a copy with isFollowing flipped, and a fresh
                // list is assigned so observers see the change. A user not in the list leaves it
                // untouched.
                list[list.indexOf(target)] = target.copy(isFollowing = !target.isFollowing)
                users.value = list.toList()
            }
            if (it) {
                AppUiUtils.showToastFromResource(context, R.string.added_to_favorite)
            } else {
                AppUiUtils.showToastFromResource(context, R.string.removed_from_favorite)
            }
        }
    })
}
