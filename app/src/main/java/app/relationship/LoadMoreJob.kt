package app.relationship

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The like list's load-more step (FriendListFragment2.onRefreshLayoutConfigured launches it in the
 * view model's scope): appends the next page of liked users.
 */
class LoadMoreJob(
    private val viewModel: ILikeViewModel
) : suspend (CoroutineScope) -> Unit {

    /** The form Java callers use: the trailing continuation slot is unused (null). */
    constructor(viewModel: ILikeViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Appends the next page to the current list instead of replacing it.
        viewModel.doRealRefresh(false)
    }
}
