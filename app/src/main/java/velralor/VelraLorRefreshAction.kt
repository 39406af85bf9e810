package velralor

import app.api.callApiV2
import app.profit.ProfitApi
import app.result.Result
import cn.jalvatra.android.features.profit.VelraLorHistoryModel
import cn.jalvatra.android.features.profit.VelraLorListResp
import location.addAllNoDuplicated
import location.showFailure
import kotlin.coroutines.Continuation

/**
 * 余额账单刷新（下拉刷新或上滑加载更多）
 * @param reset true=重置加载（下拉刷新），false=加载更多
 */
internal class VelraLorRefreshAction(
    private val viewModel: VelraLorViewModel,
    private val reset: Boolean,
) : Function2<Any?, Any?, Any?> {

    /** The form the bills screen launches it in (the continuation comes from the launch). */
    constructor(viewModel: VelraLorViewModel, reset: Boolean, continuation: Continuation<*>?) : this(viewModel, reset)

    /** Runs [invoke] as a launch block: the launch's scope (unused) and its continuation. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend () -> Unit = { invoke() }
        return (block as Function1<Continuation<Unit>, Any?>).invoke(continuation as Continuation<Unit>)
    }

    suspend operator fun invoke() {
        val result = callApiV2 { key ->
            ProfitApi.getApi().fetchCoinLog(key, viewModel.page + 1, viewModel.pageSize)
        }
        if (result is Result.Success) {
            // The cast assumes fetchCoinLog yields a VelraLorListResp; any other value type throws
            // ClassCastException.
            val resp = result.value as VelraLorListResp
            // A success clears the earlier failure so observers leave the error state.
            viewModel.failureLiveData.value = null
            // A null list counts as empty, so a reset with a null list clears the shown bills.
            val newList = resp.list ?: emptyList()
            if (reset) {
                // 下拉刷新：直接替换
                viewModel.velraLorList.value = newList
            } else {
                // 加载更多：合并去重
                val existing = viewModel.velraLorList.value?.toMutableList() ?: mutableListOf()
                // Merge keyed by id so items from overlapping pages are not shown twice.
                existing.addAllNoDuplicated(newList) { id }
                viewModel.velraLorList.value = existing
            }
            if (!resp.isLastPage()) {
                viewModel.page = resp.page
            }
        }
        if (result is Result.Error) {
            viewModel.failureLiveData.value = result.error
            result.error.showFailure(false)
        }
    }
}
