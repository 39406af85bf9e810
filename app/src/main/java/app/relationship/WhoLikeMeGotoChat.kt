/*
 * Starts a chat with a user from the who-likes-me list inside a checkAuth block, but only when
 * LoginManager reports props enabled.
 */
package app.relationship
import cn.jalvatra.android.features.kingkong.me.relationship.WhoLikeMeListPage

import app.auth.checkAuth
import app.chat2.ChatRepo
import app.login.LoginManager
import cn.jalvatra.android.api.user.UserInfo

suspend fun WhoLikeMeGotoChat(page: WhoLikeMeListPage, user: UserInfo){
    checkAuth(page.requireActivity(), 33){
        val enabled = LoginManager.isPropsEnabled()
        if (!enabled){
            val userId = user.userId
            page.gotoChargeVipAndRefresh(userId)
            // Leaves the block without starting a chat once the charge flow has been handed off.
            return@checkAuth
        }
        ChatRepo.startChat(user.userId)
    }
}
