/*
 * Fetches pop-ups and reports which ones were displayed, retrying the report when it fails.
 */
@file:JvmName("PopUpsApiKt")

package alert.popups

import app.api.callApiV2
import cn.jalvatra.android.features.alert.helper.PopUpsRespModal
import kotlinx.coroutines.delay

suspend fun getPopUps(): List<PopUpsRespModal>? {
    val resp = callApiV2(null) { PopUpsApi.getApi().fetchInbox(it) }.dataOrNull
    return resp?.popUps
}

suspend fun setPopUpsDisplayed(popUpsIds: List<String>) {
    if (popUpsIds.isEmpty()) return
    // Ids go in one form field, so ["a", "b"] is sent as "a,b".
    val msgIds = popUpsIds.joinToString(",")
    val maxRetries = 3
    var attempt = 0

    while (true) {
        val rt = callApiV2(null) {
            PopUpsApi.getApi().acknowledgeInbox(it, msgIds)
        }

        if (rt.dataOrNull != null) {
            break
        }
        // 失败后等待再重试
        delay(5 * 1000L)
        // The check runs after the delay, so with maxRetries 3 up to four calls are made, and the
        // last failure still waits 5 s before giving up.
        if (attempt == maxRetries) return
        attempt++
    }
}
