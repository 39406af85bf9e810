/*
 * Runs as a launched task when a recommended user's item is tapped. It passes the fragment's
 * activity to checkAuth with code 33, and inside that block starts a chat through ChatRepo with
 * the captured user's id.
 */
package app.recommend

import app.auth.checkAuth
import app.chat2.ChatRepo
import cn.jalvatra.android.api.user.UserInfo
import kotlin.coroutines.Continuation
import scope.task.LaunchScope

internal class ItemActionClickCoroutine(
    private val recommend: UsersRecommendFragment,
    private val user: UserInfo
) : suspend (LaunchScope) -> Unit {
    /** The form the item callback starts: [completion] is its unused continuation slot (null). */
    constructor(recommend: UsersRecommendFragment, user: UserInfo, completion: Continuation<*>?) : this(recommend, user)

    override suspend fun invoke(value: LaunchScope) {
        // requireActivity throws if the fragment is not attached, so the task must run while the
        // fragment is attached.
        val requireActivity = recommend.requireActivity()
        checkAuth(requireActivity, 33) {
            ChatRepo.startChat(
                this.user.userId
            )
        }
        return Unit
    }
}
