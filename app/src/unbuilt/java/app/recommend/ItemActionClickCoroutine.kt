package app.recommend

import app.auth.checkAuth
import app.chat2.ChatRepo
import cn.jalvatra.android.api.user.UserInfo
import kotlin.coroutines.Continuation

internal class ItemActionClickCoroutine(
    private val recommend: UsersRecommendFragment,
    private val user: UserInfo
) {
    suspend fun invoke(value: Any?, continuation: Continuation<*>): Any? {
        val requireActivity = recommend.requireActivity()
        // The chat with this user opens only if checkAuth with type 33 runs the block.
        checkAuth(requireActivity, 33) {
            ChatRepo.startChat(
                this.user.userId
            )
        }
        return Unit
    }
}
