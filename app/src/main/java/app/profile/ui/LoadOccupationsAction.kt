package app.profile.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the occupation list into [viewModel] (see [RefreshOccupationJob]); the occupation page
 * launches it on the view model's scope. [completion] is the unused continuation slot of the
 * coroutine form its callers build it in.
 */
class LoadOccupationsAction(
    private val viewModel: OccupationViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        RefreshOccupationJob(viewModel).run()
    }
}
