package app.party2

import app.auth.checkAuth
import app.navigation.navigationHost
import cn.jalvatra.android.api.user.UserInfo
import scope.task.LaunchScope
import kotlin.coroutines.Continuation

class ShowUserInfoJob(private val fragment: PartyMemberListPage, private val userInfo: UserInfo) : suspend (LaunchScope) -> Unit {

    /**
     * The form the member list's Java avatar click builds it in, as the block it launches;
     * [completion] is that call's unused continuation slot (null).
     */
    constructor(fragment: PartyMemberListPage, userInfo: UserInfo, completion: Continuation<*>?) : this(fragment, userInfo)

    /** Runs the job in the [scope] the launch gives the block. */
    override suspend fun invoke(scope: LaunchScope) = scope.invoke()

    @JvmName("showUserInfo")
    suspend operator fun LaunchScope.invoke() {
        val activity = fragment.requireActivity()
        // Navigation runs only inside the checkAuth block. The user is passed under the "userInfo"
        // key.
        checkAuth(activity, 39) {
            navigationHost().navigate("user", mapOf("userInfo" to userInfo))
        }
    }

}
