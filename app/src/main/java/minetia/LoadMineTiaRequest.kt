package minetia

import cn.jalvatra.android.features.kingkong.chat.minetia.WhoSeMeResp
import pub.fury.network.http.Resp
import retrofit2.Call
import kotlin.coroutines.Continuation

/**
 * The visitor-list request as callApiV2 takes it: given the session id, it asks for [page] of the
 * users who viewed the current user (getData). [completion] is the continuation slot the caller
 * passes (null): the request does not use it.
 */
class LoadMineTiaRequest(
    val page: Int,
    val completion: Continuation<*>?,
) : suspend (String) -> Call<Resp<WhoSeMeResp>> {
    override suspend fun invoke(sid: String): Call<Resp<WhoSeMeResp>> = getData(sid, page)
}
