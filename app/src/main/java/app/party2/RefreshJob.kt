/*
 * Starts a fresh load: nextPage is set to 0 first, so loadMembers, called with true, begins again
 * from the start.
 */
package app.party2

import kotlinx.coroutines.CoroutineScope

class RefreshJob(private val viewModel: PartyMemberListVM, private val partyId: Long) {

    suspend operator fun CoroutineScope.invoke() {
        viewModel.nextPage = 0
        viewModel.loadMembers(partyId, true)
    }

}
