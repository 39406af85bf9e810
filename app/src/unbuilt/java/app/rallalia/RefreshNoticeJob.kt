package app.rallalia

import app.auth.checkAuth
import app.chat2.ChatRepo
import cn.jalvatra.android.api.user.UserInfo

object RefreshNoticeJob {
    suspend fun run(fragment: RallaLiaFragment, user: UserInfo) {
        // The chat is started only inside the checkAuth block.
        checkAuth(fragment.requireActivity(), 33) {
            val userId = user.uid
            ChatRepo.startChat(userId)
        }
    }
}
