/*
 * Opens the "user" modal for a recommended item once checkAuth passes on the fragment's activity
 * with code 39. It passes the UserInfo and the source tag "recommend". The modal reports actions
 * back through a callback. Only "action_sayhi" marks the user as greeted in the fragment's view
 * model, and every other action string is ignored.
 */
package app.recommend

import app.auth.checkAuth
import app.navigation.ModalRouter
import app.navigation.open
import cn.jalvatra.android.api.user.UserInfo
import kotlin.coroutines.Continuation
import scope.task.LaunchScope

internal class UserItemClickCoroutine(
    private val recommend: UsersRecommendFragment,
    private val user: UserInfo
) : suspend (LaunchScope) -> Unit {
    /** The form the item callback starts: [completion] is its unused continuation slot (null). */
    constructor(recommend: UsersRecommendFragment, user: UserInfo, completion: Continuation<*>?) : this(recommend, user)

    override suspend fun invoke(value: LaunchScope) {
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
