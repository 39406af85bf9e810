package lorsafen

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoadMoreJob(
    private val viewModel: LorsaFenHistoryViewModel
) : suspend (CoroutineScope) -> Unit {

    /** The compiled form's constructor: [completion] is its continuation slot (callers pass null), unused. */
    constructor(viewModel: LorsaFenHistoryViewModel, completion: Continuation<*>?) : this(viewModel)

    /** Launched on the view model scope: loads the next page ([run]). */
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Adds the next page to the current records instead of replacing them.
     */
    suspend fun run() {
        viewModel.doRealRefresh(isRefresh = false)
    }
}
