/*
 * Pushes the user route carrying this user info onto the modal router, but only from inside the
 * checkAuth gate.
 */
package app.videolist

import app.auth.checkAuth
import app.navigation.ModalRouter
import cn.jalvatra.android.api.user.UserInfo

suspend fun VideoListFragment.trackUserInfo(userInfo: UserInfo) {
    checkAuth(requireActivity(), 39) {
        ModalRouter.getInstance().pushRoute("user", mapOf("userInfo" to userInfo))
    }
}
