/*
 * Opens the "user" modal route with the given user info, once checkAuth passes for the fragment's
 * activity.
 */
package app.relationship
import cn.jalvatra.android.features.kingkong.me.relationship.WhoLikeMeListPage

import app.auth.checkAuth
import app.navigation.ModalRouter
import cn.jalvatra.android.api.user.UserInfo
import scope.task.LaunchScope

suspend fun LaunchScope.checkUserInfo(fragment: WhoLikeMeListPage, userInfo: UserInfo?) {
    // requireActivity throws if the fragment is not attached to an activity.
    val activity = fragment.requireActivity()
    checkAuth(activity, 39) {
        ModalRouter.instance.navigate("user", mapOf("userInfo" to userInfo))
    }
}
