package app.party3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The charm list's load as the charm list page launches it in the view model's scope ([CharmDataFetcher]). */
class LoadCharmUsersCoroutine(
    private val partyId: Long,
    private val viewModel: CharmListViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CharmDataFetcher(partyId, viewModel).fetch()
}
