package app.recommend

import app.auth.checkAuth
import app.navigation.ModalRouter
import app.navigation.open
import cn.jalvatra.android.api.user.UserInfo
import kotlin.coroutines.Continuation

internal class UserItemClickCoroutine(
    private val recommend: UsersRecommendFragment,
    private val user: UserInfo
) {
    suspend fun invoke(value: Any?, continuation: Continuation<*>): Any? {
        val requireActivity = this.recommend.requireActivity()
        checkAuth(requireActivity, 39) {
            ModalRouter.getInstance().open(
                "user", mapOf(
                    Pair("userInfo", this.user),
                    Pair("source", "recommend")
                )
            ) { action: String ->
                if (action == "action_sayhi") {
                    this.recommend.getViewModel().markSaidHi(this.user.userId)
                }
            }
        }
        return Unit
    }
}
