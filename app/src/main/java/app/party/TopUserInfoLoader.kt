/*
 * Fetches the party's "wealth" top list and posts the first entry's user info, or null when the
 * list is missing or empty; errors post nothing.
 */
package app.party

import app.api.callApiV2
import app.result.Result

class TopUserInfoLoader(private val viewModel:PartySessionVM) {

    suspend fun load() {
        val resp = callApiV2(null) {
            PartyApi.getApi().fetchTopList(it, viewModel.partyId,"wealth",1)
        }
        when(resp) {
            is Result.Success -> {
                viewModel.userInfoLiveData.postValue(resp.value.list?.firstOrNull()?.userInfo)
            }
            else -> {}
        }
    }

}
