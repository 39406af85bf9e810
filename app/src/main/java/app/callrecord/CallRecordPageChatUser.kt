/*
 * Opens the "user" route with the record's userInfo, and only from inside the checkAuth block for
 * function id 39.
 */
package app.callrecord

import app.auth.checkAuth
import app.navigation.ModalRouter
import cn.jalvatra.android.features.kingkong.chat.callrecord.CallRecord

internal suspend fun CallRecordFragment.CallRecordPageChatUser(record: CallRecord) {
    checkAuth(
        activity = requireActivity(),
        funcId = 39
    ) {
        // Only userInfo goes in the argument map, and both trailing arguments are null.
        ModalRouter.getInstance().pushRoute(
            "user", mapOf(Pair("userInfo",record.userInfo)), null, null
        )
    }
}
