package app.callrecord

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The call records' refresh as the record list launches it in the view model's scope: the fetched page replaces the list. */
class RefreshRecordsTask(
    private val viewModel: CallRecordViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refresh()
}
