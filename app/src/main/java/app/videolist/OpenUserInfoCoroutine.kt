package app.videolist

import android.content.Context
import app.auth.checkAuth
import app.chat2.ChatRepo
import cn.jalvatra.android.api.user.UserInfo

suspend fun VideoListFragment.openUserInfo(context: Context, userInfo: UserInfo) {
    // The chat status fetch runs inside the checkAuth block on the hosting activity.
    checkAuth(requireActivity(), 19) {
        ChatRepo.fetchChatStatus(context, userInfo.uid, true)
    }
}
