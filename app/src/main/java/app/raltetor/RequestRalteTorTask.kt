/*
 * Starts a chat with the given user's uid inside a checkAuth block run on RalteTorPage.
 */
package app.raltetor

import app.auth.checkAuth
import app.chat2.ChatRepo
import cn.jalvatra.android.api.user.UserInfo

suspend fun RalteTorPage.requestRalteTorTask(user: UserInfo) {
    checkAuth(
        requireActivity(),
        33,
    ) {
        ChatRepo.startChat(user.uid)
    }
}
