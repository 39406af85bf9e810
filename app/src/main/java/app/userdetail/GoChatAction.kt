/*
 * Opens a chat with the user, handing the start call to checkAuth as its block under function id
 * 33.
 */
package app.userdetail

import app.auth.checkAuth
import app.chat2.ChatRepo

suspend fun UserTimelineFragment.goChatAction(userId: Long) {
    checkAuth(
        requireActivity(),
        funcId = 33,
    ) {
        ChatRepo.startChat(userId)
    }
}
