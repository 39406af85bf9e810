package minetia

import app.auth.checkAuth
import app.chat2.ChatRepo
import cn.jalvatra.android.api.user.UserInfo

suspend fun MineTiaPage.gotoChat(user: UserInfo) {
    checkAuth(requireActivity(), 33) {
        // The chat opens inside the checkAuth block, so it runs only if that check invokes it.
        ChatRepo.startChat(user.uid)
    }
}

/** Opens the chat with [user] (behind the auth check), as the chat click's launched block calls it. */
suspend fun MineTiaPage.GotoChatCoroutine(user: UserInfo) = gotoChat(user)
