/*
 * Suspend extension on the match page that routes to a user's screen behind an auth gate, so it
 * must run while the page is attached, since requireActivity throws otherwise.
 */
package app.match2

import app.auth.checkAuth
import app.navigation.ModalRouter
import app.navigation.NavigationHost
import cn.jalvatra.android.api.user.UserInfo

// 摘要：真人匹配点击用户后跳转。
// 逻辑：经 checkAuth 后打开 user 路由，并传入 userInfo。
internal suspend fun HumanMatchPage.runHumanMatchUserCoroutine(userInfo: UserInfo) {
    // Navigation sits in the block given to checkAuth, so checkAuth decides whether and when it
    // runs.
    checkAuth(requireActivity(), 39) {
        NavigationHost.RequestClientCompanion.navigate(
            ModalRouter.getInstance(),
            "user",
            mapOf("userInfo" to userInfo)
        )
    }
}
