/*
 * Carries out a more-menu choice for the chat's user, chosen by menu code. Code 1 opens the report
 * route with the display name, 2 and 3 call blockOrUnblockUser with false and true, and 4 opens
 * the remark editor. Any other code does nothing.
 */
package chat.session

import app.dialog.blockOrUnblockUser
import app.navigation.ModalRouter
import app.permission.AppUiUtils
import pb.chat.Chat

suspend fun moreActionCoroutine(page: ChatSessionPage, menuType: Int) {
    val toUserName = AppUiUtils.getDisplayName((page.session as Chat).user)
    val toUserId = (page.session as Chat).user.userId

    when (menuType) {
        1 -> ModalRouter.getInstance().pushRoute("report", mapOf("nickname" to toUserName, "userId" to toUserId))
        2 -> ModalRouter.getInstance().blockOrUnblockUser(false, toUserId, toUserName)
        3 -> ModalRouter.getInstance().blockOrUnblockUser(true, toUserId, toUserName)
        4 -> {
            // The editor starts from the user's current remark, or from an empty string, and
            // TitleSetter receives its result.
            ModalRouter.getInstance().navigate(
                "modifyUserRemark", mapOf(
                    "set_to_user_id" to (page.session as Chat).user.userId,
                    "current_user_remark" to ((page.session as Chat).user.comment ?: ""),
                ),
                TitleSetter(page)
            )
        }
    }
}
