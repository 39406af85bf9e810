package app.match

import cn.jalvatra.android.features.match.MatchUserResp
import pub.fury.network.http.Resp
import retrofit2.Call

/** A match request ([MatchApi.fetchMatch] or [MatchApi.fetchVideoMatch]) as [reportMatch] hands it back. */
typealias ApiResult = Call<Resp<MatchUserResp>>

/**
 * [MatchApi.fetchMatch] (the voice match, type 1) under the name and argument names of [reportMatch]:
 * [requestId] is the session id, [sceneId]/[sceneType] the latitude/longitude, [matchType] the
 * number of tries and [requestInfo] the match token.
 */
fun MatchApi.fetchMatchByType(
    requestId: String,
    sceneId: String,
    sceneType: String,
    matchType: Int,
    requestInfo: String,
): ApiResult = fetchMatch(requestId, sceneId, sceneType, matchType, requestInfo)
