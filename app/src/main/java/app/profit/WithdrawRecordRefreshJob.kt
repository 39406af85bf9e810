package app.profit

import app.api.callApiV2
import app.result.Result
import location.addAllNoDuplicated
import location.showFailure

/**
 * Requests the page after pageIndex. With isRefresh the records are replaced; otherwise they are
 * appended without repeating ids.
 */
suspend fun withdrawRecordRefreshJob(viewModel: WithdrawRecordViewModel, isRefresh: Boolean) {
    // 使用 callApiV2
    val result =
        callApiV2(null) { token ->
            ProfitApi.getApi().fetchWithdrawLog(
                sid = token,
                page = viewModel.pageIndex + 1,
                limit = viewModel.pageSize
            )
        }
    
    when (result) {
        is Result.Success -> {
            val data = result.value
            viewModel.failure.value = null
            val items = data.list ?: emptyList()
            val currentList = viewModel.records.value.orEmpty()
            if (isRefresh) {
                viewModel.records.value = items
            } else {
                viewModel.records.value =
                    currentList.toMutableList().apply { addAllNoDuplicated(items) { id } }
            }
            // pageIndex moves to the returned page only while more pages remain; otherwise the
            // next call asks for the same page again.
            // hasMoreData() is true for a page shorter than its limit, the last one (as
            // IntegralDetailRefreshJob reads hasMore()).
            if (!data.hasMoreData()) {
                viewModel.pageIndex = data.page
            }
        }
        
        is Result.Error -> {
            val err = result.error
            viewModel.failure.value = err
            err.showFailure()
        }
    }
}
