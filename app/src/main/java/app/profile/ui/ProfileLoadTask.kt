package app.profile.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the profile into [viewModel] (see [ProfileLoadJob]); launched on the view model's scope.
 * [completion] is the unused continuation slot of the coroutine form its callers build it in.
 */
class ProfileLoadTask(
    private val viewModel: ProfileEditViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ProfileLoadJob(viewModel).load()
    }
}
