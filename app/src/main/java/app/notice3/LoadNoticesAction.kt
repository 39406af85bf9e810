package app.notice3

import app.api.callApiV2
import app.result.Result
import location.addAllNoDuplicated
import location.showFailure
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * 刷新或加载更多通知
 */
class LoadNoticesAction(
    private val viewModel: NoticeViewModel,
    private val refresh: Boolean
) : suspend (CoroutineScope) -> Unit {

    /** The form Java callers launch in the view model's scope (the last argument is the unused completion). */
    constructor(viewModel: NoticeViewModel, refresh: Boolean, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel, refresh)

    /** Run as the body of a coroutine launched in the view model's scope. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()


    suspend operator fun invoke() {
        val result = callApiV2 { sid ->
            NoticeApi.get().fetchNotices(
                sid,
                viewModel.page + 1
            )
        }
        if (result is Result.Success) {
            val resp = result.value
            viewModel.failure.value = null
            viewModel.notices.apply {
                if (refresh) {
                    value = resp.list
                } else {
                    val newList = value?.toMutableList() ?: mutableListOf()
                    // Load-more appends, skipping items whose id is already present.
                    newList.addAllNoDuplicated(resp.list.orEmpty()) { id }
                    value = newList
                }
            }
            // Left unchanged on the last page, so the next load-more refetches that page and the
            // id check drops repeats.
            if (!resp.isLastPage) viewModel.page = resp.page
        }
        if (result is Result.Error) {
            val failure = result.error
            viewModel.failure.value = failure
            showFailure(failure, false)
        }
    }
}
