/*
 * Opens the profile of a user tapped in the thumb-up list. From inside a checkAuth block, it
 * pushes the "user" route on the ModalRouter instance, passing the UserInfo under the key
 * "userInfo".
 */
package app.feed

import app.auth.checkAuth
import app.navigation.ModalRouter
import app.navigation.NavigationHost
import cn.jalvatra.android.api.user.UserInfo

/**
 * ThumbUpUserCoroutine.kt
 *
 * 功能：校验通过后，打开点赞列表中对应用户的页面。
 */
class ThumbUpUserCoroutine(
    private val page: FeedThumbUpPage,
    private val user: UserInfo
) {
    suspend operator fun invoke() {
        checkAuth(page.requireActivity(), 39) {
            UserInfoTrackCoroutine(page, user).invoke()
        }
    }

    private class UserInfoTrackCoroutine(
        private val page: FeedThumbUpPage,
        private val user: UserInfo) {

        suspend operator fun invoke() {
            // 将用户信息传递给 ModalRouter
            NavigationHost.pushRoute(
                ModalRouter.getInstance(),
                "user",
                mapOf("userInfo" to user)
            )
        }
    }
}
