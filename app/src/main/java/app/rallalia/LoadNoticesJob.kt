package app.rallalia

import app.api.callApiV2
import cn.jalvatra.android.features.session.rallaLia.UserRallaLiaListResp
import location.showFailure
import pub.fury.meta.Failure
import app.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads a page of online notices for [viewModel] as a coroutine block (RallaLiaFragment launches it
 * in the view model's scope); [loadFirstPage] replaces the list instead of appending.
 */
class LoadNoticesJob(
    private val viewModel: RallaLiaViewModel,
    private val loadFirstPage: Boolean,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run(viewModel, loadFirstPage)

    suspend fun run(viewModel: RallaLiaViewModel, loadFirstPage: Boolean) {
        val result = requestNoticeList(viewModel)

        when (result) {
            is Result.Success -> updateUIWithNewData(
                viewModel,
                result.value,
                loadFirstPage
            )

            is Result.Error -> handleError(result.error, viewModel)
        }
    }

    private suspend fun requestNoticeList(viewModel: RallaLiaViewModel): Result<UserRallaLiaListResp> {
        // This requests the page after viewModel.page. That value only advances when the response
        // reports more pages.
        return callApiV2(null) { RallaLiaApi.getApi().fetchOnlineNotices(it, viewModel.pageIndex + 1) }
    }

    private fun updateUIWithNewData(
        viewModel: RallaLiaViewModel,
        newData: UserRallaLiaListResp,
        isFirstPage: Boolean
    ) {
        // A successful load clears any earlier error.
        viewModel.failure.value = null
        // The first page replaces the list. Later pages append, and a null list counts as empty.
        if (isFirstPage) {
            viewModel.users.value = newData.list
        } else {
            val newList = newData.list ?: emptyList()
            val mutableList = viewModel.users.value?.toMutableList() ?: mutableListOf()
            mutableList.addAll(newList)
            viewModel.users.value = mutableList
        }
        // Without more pages, page stays the same, so the next load asks for the same page number
        // again.
        // hasMore() is true for a page shorter than its limit, the last one (as the call record
        // and member lists read it).
        if (!newData.hasMore()) {
            viewModel.pageIndex = newData.page
        }
    }

    private fun handleError(error: Failure, viewModel: RallaLiaViewModel) {
        // The users list is left as it was on error.
        viewModel.failure.value = error
        showFailure(error, false)
    }
}
