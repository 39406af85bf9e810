package app.voicecall

import cn.jalvatra.android.features.kingkong.local.MatchLikeResp
import pub.fury.network.http.Resp
import retrofit2.Call
import kotlin.coroutines.Continuation

/**
 * The voice-call users request as callApiV2 takes it: given the session id, it asks for [page] of
 * the users near [lat]/[lng] (getData). [completion] is the continuation slot the caller passes
 * (null): the request does not use it.
 */
class UsersRequestBlock(
    val page: Int,
    val lat: String?,
    val lng: String?,
    val completion: Continuation<*>?,
) : suspend (String) -> Call<Resp<MatchLikeResp>> {
    override suspend fun invoke(sid: String): Call<Resp<MatchLikeResp>> =
        getData(sid, page, lat ?: "", lng ?: "")
}
