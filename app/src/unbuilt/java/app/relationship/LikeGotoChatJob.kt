package app.relationship

import app.auth.checkAuth
import app.chat2.ChatRepo
import cn.jalvatra.android.api.user.UserInfo

class LikeGotoChatJob(
    private val page: FriendListFragment2,
    private val user: UserInfo
) {
    suspend fun run() {
        // The chat is opened for this user's id from inside the checkAuth block.
        checkAuth(page.requireActivity(), 33) {
            ChatRepo.startChat(user.userId)
        }
    }
}
