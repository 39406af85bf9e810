package app.feed

import app.auth.checkAuth
import app.chat2.ChatRepo
import cn.jalvatra.android.api.user.UserInfo

/**
 * Checks auth, then opens a chat with the clicked user.
 */
suspend fun chatClickCoroutine(page: DiscoverFeedPage, info: UserInfo) {
    val activity = page.requireActivity()
    // openChatWith is called only inside the block passed to checkAuth.
    checkAuth(activity, 33) {
        // Create a chat session with the user
        ChatRepo.startChat(info.id)
    }
}
