/*
 * Fetches the "wealth" top list for one party through callApiV2 and writes the outcome into the
 * topUsers and failure fields of a TopUsersViewModel.
 */
package app.party3

import app.api.callApiV2
import app.party.PartyApi
import app.result.Result

class RichDataFetcher(
    private val partyId: Long,
    private val rankViewModel: TopUsersViewModel
) {
    suspend fun fetch() {
        val result = callApiV2(null) {
            PartyApi.getApi().fetchTopList(
                it,
                partyId,
                "wealth",
                0
            )
        }
        when (result) {
            is Result.Success -> {
                rankViewModel.topUsers.setValue(result.value.list)
                rankViewModel.failure.setValue(null)
            }

            is Result.Error -> {
                // On error only failure changes, so topUsers keeps whatever list an earlier
                // successful fetch set.
                rankViewModel.failure.setValue(result.error)
            }
        }
    }

}
