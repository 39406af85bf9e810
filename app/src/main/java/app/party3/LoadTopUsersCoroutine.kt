package app.party3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The wealth list's load as the rich list page launches it in the view model's scope ([RichDataFetcher]). */
class LoadTopUsersCoroutine(
    private val partyId: Long,
    private val viewModel: TopUsersViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = RichDataFetcher(partyId, viewModel).fetch()
}
