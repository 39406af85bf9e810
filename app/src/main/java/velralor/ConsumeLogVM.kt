package velralor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.callApiV2
import app.result.Result
import cn.jalvatra.android.api.account.ConsumeLog
import cn.jalvatra.android.api.account.ConsumeLogResp
import location.addAllNoDuplicated
import kotlinx.coroutines.launch
import location.showFailure
import pub.fury.meta.Failure

/** The Java screen and page task read [logs], [failure] and [page] as fields. */
class ConsumeLogVM : ViewModel() {
    @JvmField
    val logs = MutableLiveData<List<ConsumeLog>?>()
    @JvmField
    val failure = MutableLiveData<Failure?>()
    @JvmField
    var page = 0

    suspend fun fetchConsumeLogs(reset: Boolean) {
        val result = callApiV2(fetcher = FetchPageSuspendFunction(this))
        if (result is Result.Error) {
            failure.value = result.error
            result.error.showFailure(false)
        }
        if (result is Result.Success) {
            val resp = result.value as ConsumeLogResp
            failure.value = null
            if (reset) {
                // Unlike the append path, a null list is stored as is, so observers can receive
                // null.
                logs.value = resp.list
            } else {
                val currentList = logs.value?.toMutableList() ?: mutableListOf()
                val newList = resp.list ?: emptyList()
                // ConsumeLogMapper.instance supplies the duplicate key, so overlapping pages don't
                // repeat entries.
                currentList.addAllNoDuplicated(newList, ConsumeLogMapper.instance)
                logs.value = currentList
            }
            if (!resp.isFull) {
                return  // 已到最后一页，不递增 page
            }
            // page takes the server's value instead of being incremented locally.
            page = resp.page
        }
    }

    /** Loads the next page of bills and appends it (the list's load-more). */
    fun loadMore() {
        viewModelScope.launch { fetchConsumeLogs(false) }
    }

    companion object {
        /**
         * [fetchConsumeLogs] in the static form the Java continuations (DoRealRefreshContinuation)
         * call it by: [viewModel] is the model whose logs are fetched.
         */
        @JvmStatic
        suspend fun fetchConsumeLogs(viewModel: ConsumeLogVM, reset: Boolean) {
            viewModel.fetchConsumeLogs(reset)
        }
    }
}
