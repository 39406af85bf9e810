package app.videolist

import android.content.Context
import app.auth.checkAuth
import app.chat2.ChatRepo
import cn.jalvatra.android.api.user.UserInfo

suspend fun VideoListFragment.openUserInfo(context: Context, userInfo: UserInfo) {
    // The video call (through the call billing and its charge gates) starts inside the checkAuth block.
    checkAuth(requireActivity(), 19) {
        ChatRepo.fetchChatStatus(context, userInfo.uid, isVideoCall = true)
    }
}
