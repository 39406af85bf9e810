package app.callrecord

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The call records' load-more as the record list launches it in the view model's scope: the next page is appended. */
class LoadMoreRecordsTask(
    private val viewModel: CallRecordViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadMore()
}
