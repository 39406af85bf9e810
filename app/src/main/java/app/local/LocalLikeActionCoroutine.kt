/*
 * Starts a chat with the given user, with the call wrapped in checkAuth under code 33.
 */
package app.local

import app.auth.checkAuth
import app.chat2.ChatRepo
import cn.jalvatra.android.api.user.UserInfo

internal suspend fun likeAction(likeFragment: LikeFragment, userInfo: UserInfo) {
    checkAuth(likeFragment.requireActivity(), 33) {
        ChatRepo.startChat(userInfo.userId)
    }
}
