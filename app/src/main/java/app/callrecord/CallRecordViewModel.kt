/*
 * Holds the call-record list for the screen. doRealRefresh asks CallRecordApi, through callApiV2,
 * for page + 1. It then either replaces records or adds to them, and it reports errors through
 * failure and showFailure.
 */
package app.callrecord

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.callApiV2
import app.result.Result
import cn.jalvatra.android.features.kingkong.chat.callrecord.CallRecord
import cn.jalvatra.android.features.kingkong.chat.callrecord.CallRecordListResp
import location.addAllNoDuplicated
import location.showFailure
import pub.fury.meta.Failure

class CallRecordViewModel : ViewModel() {
    /**
     * Starts at 0, so the first request asks for page 1.
     */
    @JvmField
    var page = 0
    @JvmField
    val failure = MutableLiveData<Failure?>()
    @JvmField
    val records = MutableLiveData<List<CallRecord>>()

    suspend fun doRealRefresh(refresh: Boolean) {
        val res = callApiV2(null) {
            CallRecordApi.getApi().getCallRecords(it, page + 1)
        }
        if (res is Result.Success<CallRecordListResp>) {
            val resResult = res.value
            failure.postValue(null)
            // On refresh the response list replaces records outright. Otherwise the current list,
            // or an empty one if there is none yet, is copied, and the new records are merged into
            // it through addAllNoDuplicated keyed by id.
            records.value =
                if (refresh) resResult.recordList else records.value?.toList().orEmpty().toMutableList()
                    .also {
                        it.addAllNoDuplicated(resResult.recordList.orEmpty()) { id }
                    }
            if (!resResult.hasMore()) this.page = resResult.page
        }
        // An error is posted to observers and also shown through showFailure(false).
        if (res is Result.Error<*>) {
            val error = res.error
            failure.postValue(error)
            error.showFailure(false)
        }
    }
}
