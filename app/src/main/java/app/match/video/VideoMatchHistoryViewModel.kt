/*
 * Keeps the paged video-match history. doRealRefresh fetches page + 1, then either replaces
 * records on refresh or appends to them, and posts any error to failure.
 */
package app.match.video

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.callApiV2
import app.match.MatchApi
import app.result.Result
import cn.jalvatra.android.features.match.MatchRecord
import location.addAllNoDuplicated
import location.showFailure
import pub.fury.meta.Failure

class VideoMatchHistoryViewModel : ViewModel() {
    @JvmField
    var page: Int = 0
    @JvmField
    val records = MutableLiveData<List<MatchRecord>>()
    @JvmField
    val failure = MutableLiveData<Failure?>()

    /**
     * Key given to addAllNoDuplicated, so records that share an addTime count as the same record.
     */
    object MatchRecordIdSelector : (MatchRecord) -> Any? {
        override fun invoke(p1: MatchRecord): Any? {
            return p1.addTime
        }
    }

    suspend fun doRealRefresh(
        isRefresh: Boolean,
    ) {
        val result = callApiV2 {
            MatchApi.getApi().fetchMatchHistory(auth = it, type="video", page = page + 1)
        }
        if (result is Result.Success) {
            val value = result.value
            if (isRefresh) {
                records.value = value.list
            } else {
                // Works on a copy so records receives a new list; a null current value starts from
                // empty.
                val list = records.value?.toMutableList() ?: mutableListOf<MatchRecord>()
                list?.addAllNoDuplicated(value.list ?: emptyList(), MatchRecordIdSelector)
                records.value = list ?: emptyList()
            }
            failure.postValue(null)
            // When isFull() is true, page stays the same and the next load asks for the same page
            // number again.
            if (value.isFull() == false) {
                page = value.page
            }
        }
        if (result is Result.Error) {
            val value = result.error
            failure.postValue(value)
            value.showFailure(false)
        }
    }
}
