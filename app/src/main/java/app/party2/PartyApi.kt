package app.party2

import app.api.ApiHelper
import cn.jalvatra.android.features.party.PartyMemberListResp
import pub.fury.blast.error.LoginStateException
import pub.fury.network.http.Resp
import retrofit2.Call

/**
 * The party member list's calls, for callers that build the request without the session id
 * (`PartyApi().memberList(partyId, page = ..)`): the sid is taken from [ApiHelper.sidGetter] here, and a
 * missing sid throws LoginStateException as in callApiV2.
 */
class PartyApi {
    /** One page of [partyId]'s members; [sex] filters by sex (0: everyone). */
    suspend fun memberList(partyId: Long, sex: Int = 0, page: Int): Call<Resp<PartyMemberListResp>> =
        app.party.PartyApi.getApi().fetchPartyMembers(
            ApiHelper.sidGetter() ?: throw LoginStateException(), sex, partyId, page
        )
}
