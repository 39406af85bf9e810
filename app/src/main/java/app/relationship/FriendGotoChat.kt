/*
 * Starts a chat with the given user by handing a ChatRepo.startChat call to checkAuth.
 */
package app.relationship

import app.auth.checkAuth
import app.chat2.ChatRepo
import cn.jalvatra.android.api.user.UserInfo

suspend fun FriendGotoChat(page: FriendListFragment, user: UserInfo) {
    checkAuth(page.requireActivity(), 33) {
        ChatRepo.startChat(user.userId)
    }
}
