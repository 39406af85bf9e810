/*
 * Pushes the record's userInfo onto the "user" route, from inside the checkAuth block for function
 * id 39.
 */
package app.callrecord

import app.auth.checkAuth
import app.navigation.ModalRouter
import cn.jalvatra.android.features.kingkong.chat.callrecord.CallRecord

internal suspend fun CallRecordFragment.CallRecordPageUserInfo(record: CallRecord) {
    checkAuth(activity = requireActivity(), funcId = 39) {
        ModalRouter.getInstance().pushRoute(
            "user", mapOf(Pair("userInfo",record.userInfo)), null, null
        )
    }
}
