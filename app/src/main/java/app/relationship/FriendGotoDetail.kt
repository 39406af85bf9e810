/*
 * Inside a checkAuth block, pushes the "user" modal route with the given UserInfo passed under the
 * key "userInfo".
 */
package app.relationship

import app.auth.checkAuth
import app.navigation.ModalRouter
import cn.jalvatra.android.api.user.UserInfo

suspend fun FriendGotoDetail(page: FriendListFragment, user: UserInfo) {
    checkAuth(page.requireActivity(), 39) {
        val params = mapOf(Pair("userInfo", user))
        ModalRouter.getInstance().pushRoute("user", params)
    }
}
