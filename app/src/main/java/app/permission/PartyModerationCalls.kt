package app.permission

import pub.fury.network.http.Resp
import retrofit2.Call

/**
 * The ban call for [userId] as a sid-taking block for `callApiV2(extendBlock = ..)`; the reply carries no data.
 */
class BanUserCoroutine(private val userId: Long) : suspend (String) -> Call<Resp<Nothing>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(sid: String): Call<Resp<Nothing>> =
        banUserApi(sid, userId) as Call<Resp<Nothing>>
}

/**
 * Blacklists the member [memReqId] in party [partyId], as a sid-taking block for `callApiV2(extendBlock = ..)`.
 */
class AddToPartyBlackListCoroutine(
    private val partyId: Long,
    private val memReqId: Long,
) : suspend (String) -> Call<Resp<Nothing>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(sid: String): Call<Resp<Nothing>> =
        addToPartyBlackList(sid, partyId, memReqId) as Call<Resp<Nothing>>
}

/**
 * Hides (deletes for everyone) message [messageId] of party [partyId], as a sid-taking block for
 * `callApiV2(extendBlock = ..)`.
 */
class DeleteUserMsgContinuation(
    private val partyId: Long,
    private val messageId: Long,
) : suspend (String) -> Call<Resp<Nothing>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(sid: String): Call<Resp<Nothing>> =
        RootApi.get().hideMessage(sid, partyId, messageId) as Call<Resp<Nothing>>
}
