package app.callrecord

import android.content.Context
import app.auth.checkAuth
import app.chat2.ChatRepo
import cn.jalvatra.android.features.kingkong.chat.callrecord.CallRecord

internal suspend fun CallRecordFragment.CallRecordPageCall(record: CallRecord, context: Context) {
    // Video calls use auth flag 19 and voice calls use 18. The same isVideo value goes to the
    // call billing's fetchChatStatus (named: the positional form is the chat-status fetch).
    checkAuth(
        activity = requireActivity(),
        funcId = if(record.isVideo) 19 else 18
    ) {
      ChatRepo.fetchChatStatus(context,record.userInfo.userId,isVideoCall = record.isVideo)
    }
}
