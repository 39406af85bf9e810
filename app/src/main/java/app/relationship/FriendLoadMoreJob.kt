package app.relationship

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class FriendLoadMoreJob(
    private val viewModel: FriendViewModel
) : suspend (CoroutineScope) -> Unit {

    /** The form Java callers use: the trailing continuation slot is unused (null). */
    constructor(viewModel: FriendViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Appends the next page to the current list instead of replacing it.
        viewModel.doRealRefresh(false)
    }
}
