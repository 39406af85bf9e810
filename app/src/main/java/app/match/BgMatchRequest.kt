package app.match

import app.api.ApiHelper
import pub.fury.blast.error.LoginStateException
import pub.fury.network.http.Resp
import retrofit2.Call

/**
 * One try of the background match (StartMatchTask). [lon] and [lat], as StartMatchTask names them,
 * hold its location pair in LocationPairLambda's order: the latitude, then the longitude.
 * [match_record_id] counts the session's tries, [match_session] names the session (the request's
 * token), [exclude_uid] a user not to be matched again (none when null).
 */
class CallRecordHolder(
    val match_record_id: Int,
    val lon: String,
    val lat: String,
    val match_session: String,
    val exclude_uid: Long?
) {
    /** This try, as [BgMatchServiceScope.getResp] sends it. */
    operator fun invoke(): CallRecordHolder = this
}

/** The scope [callService] runs its block in: the session id it sends. */
class BgMatchServiceScope(val sid: String) {
    /**
     * Sends this try as [reportMatch] (the app's match request): the voice match
     * (sns/titan/match) while BgMatchHolder.matchType is 1, else the video match (sns/titan/match_video).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> CallRecordHolder.getResp(): Call<Resp<T>> =
        reportMatch(sid, lon, lat, match_record_id, match_session) as Call<Resp<T>>
}

/**
 * Builds the background match's call in [block] with the current session id (a missing one fails
 * the call as logged out, as callApiV2 does).
 */
suspend fun <T> callService(block: suspend BgMatchServiceScope.() -> Call<Resp<T>>): Call<Resp<T>> {
    val sid = ApiHelper.sidGetter() ?: throw LoginStateException()
    return BgMatchServiceScope(sid).block()
}
