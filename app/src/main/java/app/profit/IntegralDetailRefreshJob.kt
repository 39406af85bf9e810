/*
 * Loads one page of the score log for IntegralExchangeViewModel, asking for page pageIndex + 1
 * with pageSize items through callApiV2, which hands in the session token. On success it clears
 * failure and either replaces details (refresh) or appends the new items, skipping any whose id is
 * already listed; on error it stores the error in failure and shows it.
 */
package app.profit

import app.api.callApiV2
import app.result.Result
import location.addAllNoDuplicated
import location.showFailure

suspend fun integralDetailRefreshJob(viewModel: IntegralExchangeViewModel, isRefresh: Boolean) {
    // 使用 callApiV2
    val result =
        callApiV2(null) { token ->
            ProfitApi.getApi().fetchScoreLog(
                sid = token,
                page = viewModel.pageIndex + 1,
                limit = viewModel.pageSize
            )
        }
    
    when (result) {
        is Result.Success -> {
            val data = result.value
            viewModel.failure.value = null
            // A null list counts as empty, so a refresh that gets no list clears details.
            val items = data.list ?: emptyList()
            val currentList = viewModel.details.value.orEmpty()
            if (isRefresh) {
                viewModel.details.value = items
            } else {
                viewModel.details.value =
                    currentList.toMutableList().apply { addAllNoDuplicated(items) { id } }
            }
            // pageIndex changes only when hasMore() returns false; otherwise it keeps its earlier
            // value.
            if (!data.hasMore()) {
                // page 为已加载到的页，下次从 page+1 请求
                viewModel.pageIndex = data.page
            }
        }
        
        is Result.Error -> {
            val err = result.error
            viewModel.failure.value = err
            // 提示失败
            err.showFailure()
        }
    }
}
