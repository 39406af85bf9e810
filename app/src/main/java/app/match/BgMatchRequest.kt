package app.match

import app.api.Api
import app.api.ApiHelper
import cn.jalvatra.android.features.match.MatchUserResp
import pub.fury.blast.error.LoginStateException
import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The background match's request (StartMatchTask): one try of a match session, sent from the
 * user's position. [match_record_id] counts the session's tries, [match_session] names the
 * session, [exclude_uid] a user not to be matched again (none when null).
 */
class CallRecordHolder(
    val match_record_id: Int,
    val lon: String,
    val lat: String,
    val match_session: String,
    val exclude_uid: Long?
) {
    /** The form fields of the request, under the names above; an absent [exclude_uid] is left out. */
    operator fun invoke(): Map<String, String> = buildMap {
        put("match_record_id", match_record_id.toString())
        put("longitude", lon)
        put("latitude", lat)
        put("match_session", match_session)
        exclude_uid?.let { put("exclude_uid", it.toString()) }
    }
}

/**
 * The service of the background match. The endpoint is guessed (the code names none): the quick
 * match's `sns/titan/match` path with `/background`.
 */
interface BgMatchApi {
    @FormUrlEncoded
    @POST("sns/titan/match/background")
    fun fetchBgMatch(@retrofit2.http.Field("sid") sid: String, @FieldMap fields: Map<String, String>): Call<Resp<MatchUserResp>>
}

/** The scope [callService] runs its block in: the service and the session id it sends. */
class BgMatchServiceScope(val api: BgMatchApi, val sid: String) {
    /** Sends these form fields (a [CallRecordHolder]'s) as the background match request. */
    @Suppress("UNCHECKED_CAST")
    fun <T> Map<String, String>.getResp(): Call<Resp<T>> = api.fetchBgMatch(sid, this) as Call<Resp<T>>
}

/**
 * Builds the background match's call in [block] with the service and the current session id
 * (a missing one fails the call as logged out, as callApiV2 does).
 */
suspend fun <T> callService(block: suspend BgMatchServiceScope.() -> Call<Resp<T>>): Call<Resp<T>> {
    val sid = ApiHelper.sidGetter() ?: throw LoginStateException()
    return BgMatchServiceScope(Api.awaitService(BgMatchApi::class.java), sid).block()
}
