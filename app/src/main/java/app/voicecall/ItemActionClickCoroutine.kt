/*
 * Starts a chat with the user's id inside a checkAuth block on the hosting activity.
 */
package app.voicecall

import app.auth.checkAuth
import app.chat2.ChatRepo
import cn.jalvatra.android.api.user.UserInfo

suspend fun itemActionClick(fragment: UsersVoiceCallFragment, userInfo: UserInfo) {
    fragment.requireActivity().checkAuth(33) { ChatRepo.startChat(userInfo.id) }
        }
