/*
 * Opens the "user" modal for a user inside checkAuth and stores the passed liked flag in the
 * fragment's view model.
 */
package app.local

import app.auth.checkAuth
import app.navigation.ModalRouter
import cn.jalvatra.android.api.user.UserInfo

internal suspend fun sayHi(likeFragment: LikeFragment, userInfo: UserInfo, liked: Boolean) {
    checkAuth(likeFragment.requireActivity(), 39) {
        ModalRouter.getInstance().navigate<Any?>("user", mapOf("userInfo" to userInfo)) {
            // Only the "action_sayhi" result updates the state; any other result, including null,
            // leaves it unchanged.
            if (it == "action_sayhi") {
                likeFragment.viewModel.updateLiked(userInfo.userId, liked)
            }
        }
    }
}
