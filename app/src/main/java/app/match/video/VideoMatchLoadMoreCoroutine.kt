package app.match.video

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Appends the next page to the current records.
 */
suspend fun loadMoreRecords(viewModel: VideoMatchHistoryViewModel) {
    viewModel.doRealRefresh(isRefresh = false,)
}

/**
 * Launched on the view model scope: loads the next page of the history ([loadMoreRecords]). [completion] is the continuation
 * slot of the compiled form (the callers pass null); it is not used.
 */
class VideoMatchLoadMoreCoroutine(
    private val viewModel: VideoMatchHistoryViewModel,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadMoreRecords(viewModel)
}
