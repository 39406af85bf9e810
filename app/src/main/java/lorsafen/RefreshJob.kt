package lorsafen

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RefreshJob(private val viewModel: LorsaFenHistoryViewModel) : suspend (CoroutineScope) -> Unit {

    /** The compiled form's constructor: [completion] is its continuation slot (callers pass null), unused. */
    constructor(viewModel: LorsaFenHistoryViewModel, completion: Continuation<*>?) : this(viewModel)

    /** Launched on the view model scope: reloads from the first page ([run]). */
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Replaces the current records with the fetched page instead of appending.
     */
    suspend fun run() {
        viewModel.doRealRefresh(isRefresh = true)
    }

}
