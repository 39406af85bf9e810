/*
 * Fetches one party's members with the session id, the view model's pageNum, and nextPage plus
 * one; nextPage 0 requests 1.
 */
package app.party2

import app.party.PartyApi

class RealRefreshJob(private val viewModel: PartyMemberListVM, private val partyId: Long) {

    suspend operator fun invoke(sid: String) = PartyApi.getApi().fetchPartyMembers(sid, viewModel.pageNum,
        partyId, viewModel.nextPage + 1)

}
