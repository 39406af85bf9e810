/*
 * Reloads the party detail once a minute while the scope stays active; a failed load is only
 * logged and does not stop the loop.
 */
package app.party

import android.util.Log
import app.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import pub.fury.im.data.party.PartyInfo

internal suspend fun CoroutineScope.refreshPartyDetail(viewModel: PartySessionVM, partyInfo: PartyInfo) {
    // 定时更新派对信息
    while (isActive) {
        // The wait comes first, so the first reload happens a full minute after the loop starts.
        delay(60000)
        val result = viewModel.loadPartyDetail(partyInfo)
        if (result is Result.Error) {
            val error = result.error
            if (com.google.gson.internal.g_2.e) {
                Log.w("PartySessionVM/P", "refresh party detail failed, ${error.message}")
            }
        }
    }
}
