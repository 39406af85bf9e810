package app.party2

import app.auth.checkAuth
import app.navigation.navigationHost
import cn.jalvatra.android.api.user.UserInfo
import scope.task.LaunchScope

class ShowUserInfoJob(private val fragment: PartyMemberListPage, private val userInfo: UserInfo) {

    suspend operator fun LaunchScope.invoke() {
        val activity = fragment.requireActivity()
        // Navigation runs only inside the checkAuth block. The user is passed under the "userInfo"
        // key.
        checkAuth(activity, 39) {
            navigationHost().navigate("user", mapOf("userInfo" to userInfo))
        }
    }

}
