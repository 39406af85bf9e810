package app.match.video

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Replaces the current records with the fetched page.
 */
suspend fun refreshRecords(viewModel: VideoMatchHistoryViewModel) {
    viewModel.doRealRefresh(isRefresh = true)
}

/**
 * Launched on the view model scope: reloads the history from its first page ([refreshRecords]). [completion] is the continuation
 * slot of the compiled form (the callers pass null); it is not used.
 */
class VideoMatchRefreshCoroutine(
    private val viewModel: VideoMatchHistoryViewModel,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = refreshRecords(viewModel)
}
