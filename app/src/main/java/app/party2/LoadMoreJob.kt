/*
 * Asks the view model to load more of one party's members, passing the flag false.
 */
package app.party2

import kotlinx.coroutines.CoroutineScope

class LoadMoreJob(private val viewModel: PartyMemberListVM, private val partyId: Long) {

    suspend operator fun CoroutineScope.invoke() {
        viewModel.loadMembers(partyId, false)
    }

}
