/*
 * Loads pages of call-tab match history through callApiV2, publishes the records in matchRecords
 * and the last failure in error. A refresh replaces the list. A load-more appends the new page,
 * leaving out records whose addTime is already present.
 */
package lorsafen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.api.callApiV2
import app.match.MatchApi
import app.result.Result
import cn.jalvatra.android.features.match.MatchRecord
import location.addAllNoDuplicated
import location.showFailure
import pub.fury.meta.Failure

class LorsaFenHistoryViewModel: ViewModel() {
    @JvmField
    var page: Int = 0

    @JvmField
    val matchRecords = MutableLiveData<List<MatchRecord>>()

    @JvmField
    val error = MutableLiveData<Failure?>()

    suspend fun doRealRefresh(isRefresh: Boolean) {
        callApiV2(
            null,
            f = { token ->
                MatchApi.getApi()
                    .fetchMatchHistoryAgain(
                        token = token,
                        page = page + 1,
                        tabId = "call",
                    )
            }
        ).run {
            if (this is Result.Success) {
                val resp = value
                if (isRefresh) {
                    matchRecords.postValue(resp.list)
                } else {
                    // Append the new page, skipping records already present (keyed by addTime)
                    matchRecords.postValue(matchRecords.getValue()?.toMutableList()?.apply {
                        addAllNoDuplicated(this, resp.list ?: emptyList()) { addTime }
                    } ?: resp.list ?: emptyList())
                }
                error.setValue(null)

                // For example, with page 0 the request asks for page 1. A non-full reply with page
                // 1 sets page to 1, so the next call asks for page 2. A full reply leaves page
                // unchanged, so the same page is requested again.
                if (!resp.isFull) {
                    page = resp.page
                }
            }
            if (this is Result.Error) {
                this@LorsaFenHistoryViewModel.error.setValue(error)
                showFailure(error, false)
            }
        }
    }

}
