/*
 * Opens the "user" page for a session user through the modal router, only from inside the block
 * handed to checkAuth.
 */
package app.party

import app.auth.checkAuth
import app.navigation.ModalRouter
import app.navigation.NavigationHost
import cn.jalvatra.android.api.user.UserInfo

/**
 * Requires authentication before opening the "user" page for [info].
 */
internal suspend fun PartySessionPage.postUserEvent(info: UserInfo) {
    val activity = requireActivity()
    checkAuth(activity, 39) {
        // Nothing in this block runs unless checkAuth calls it.
        val modalRouter = ModalRouter.getInstance()
        NavigationHost.navigate(modalRouter, "user", mapOf("userInfo" to info))
    }
}
