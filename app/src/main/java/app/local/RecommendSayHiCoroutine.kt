/*
 * Opens the "user" modal for a LocalRecommendFragment from inside checkAuth's block, passing
 * userInfo with source "recommend"; only an "action_sayhi" result then updates the view model's
 * like state for toUser.
 */
package app.local

import app.auth.checkAuth
import app.navigation.ModalRouter
import app.navigation.NavigationHost
import cn.jalvatra.android.api.user.UserInfo

suspend fun LocalRecommendFragment.recommendSayHi(
    userInfo: UserInfo,
    toUser: UserInfo,
) {
    checkAuth(requireActivity(), 39) {
        app.navigation.showModal(
            modal = ModalRouter.Companion.getInstance(),
            key = "user",
            extras = mapOf(
                Pair("userInfo", userInfo),
                Pair("source", "recommend"),
            ),
            onResult = {
                if (it == "action_sayhi") {
                    getViewModel().updateLikeState(toUser.uid)
                }
            },
        )
    }
}
