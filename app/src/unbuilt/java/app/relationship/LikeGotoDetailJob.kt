package app.relationship

import app.auth.checkAuth
import app.navigation.ModalRouter
import cn.jalvatra.android.api.user.UserInfo

class LikeGotoDetailJob(
    private val page: FriendListFragment2,
    private val user: UserInfo
) {
    suspend fun run() {
        checkAuth(page.requireActivity(), 39) {
            // The route receives the whole UserInfo under the "userInfo" key, not just its id.
            ModalRouter.instance().pushRoute("user", mapOf("userInfo" to user))
        }
    }
}
