/*
 * Starts a chat with a recommended user, wrapped in checkAuth with code 33 like likeAction.
 */
package app.local

import app.auth.checkAuth
import app.chat2.ChatRepo
import cn.jalvatra.android.api.user.UserInfo

internal suspend fun startChatFromRecommend(fragment: LocalRecommendFragment, userInfo: UserInfo) {
    checkAuth(fragment.requireActivity(), 33) {
        ChatRepo.startChat(userInfo.userId)
    }
}
