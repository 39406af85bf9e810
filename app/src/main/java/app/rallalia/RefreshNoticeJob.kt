package app.rallalia

import app.auth.checkAuth
import app.chat2.ChatRepo
import cn.jalvatra.android.api.user.UserInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the chat with [user] from [fragment] behind the auth check, as a coroutine block;
 * UserInfoChatLauncher launches it (with a completion, always null there).
 */
class RefreshNoticeJob(
    private val fragment: RallaLiaFragment,
    private val user: UserInfo,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run(fragment, user)

    suspend fun run(fragment: RallaLiaFragment, user: UserInfo) {
        // The chat is started only inside the checkAuth block.
        checkAuth(fragment.requireActivity(), 33) {
            val userId = user.uid
            ChatRepo.startChat(userId)
        }
    }
}
