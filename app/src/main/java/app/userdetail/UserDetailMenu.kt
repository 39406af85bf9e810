package app.userdetail

import app.dialog.blockOrUnblockUser
import app.navigation.ModalRouter
import app.navigation.NavigationHost

/**
 * What the user page's more-menu does with an item's action code ([UserDetailFragment.onPopWindowClick]):
 * 1 report the user (behind the report check, 38), 2 block, 3 unblock (both reload the user),
 * 4 open the remark editor for the user, holding the user's current remark (its comment).
 */
suspend fun popWindowAction(page: UserDetailFragment, action: Int) {
    val user = page.getUserInfo()
    val nickname = user.nickname ?: ""
    val router: NavigationHost = ModalRouter.getInstance()
    when (action) {
        1 -> {
            val activity = page.activity ?: return
            checkAuth(activity, 38, PopWindowClickSuspend(page, nickname, null))
        }
        2 -> {
            router.blockOrUnblockUser(false, user.userId, nickname)
            page.getUserViewModel().reload()
        }
        3 -> {
            router.blockOrUnblockUser(true, user.userId, nickname)
            page.getUserViewModel().reload()
        }
        4 -> NavigationHost.RequestClientCompanion.pushRoute(
            router, "modifyUserRemark",
            mapOf("set_to_user_id" to user.userId, "current_user_remark" to (user.comment ?: "")), null, 12
        )
    }
}
