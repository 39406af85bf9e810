@file:JvmName("LorsaFenRadarCalls")

package app.api

import app.result.Result
import cn.jalvatra.android.api.sns.CityUserInfoPageResp
import lorsafen.MatchRepository
import pub.fury.network.http.Resp

/**
 * [callApiV2] for the voice-match radar request ([LorsaFenViewModel.requestCityUsers] names it
 * `callApi`): runs the request with the session id and checks the response like every other call.
 */
suspend fun callApiV2(
    check: ((Resp<CityUserInfoPageResp>) -> Boolean)?,
    callApi: MatchRepository
): Result<CityUserInfoPageResp> = callApiV2(check) { sid: String -> callApi(sid) }
