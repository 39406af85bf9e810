package lorsafen

import app.match.MatchApi
import cn.jalvatra.android.api.sns.CityUserInfoPageResp
import pub.fury.network.http.Resp
import retrofit2.Call

/**
 * The voice-match page's radar request: the users around [longitude]/[latitude], fetched with the
 * session id [app.api.callApiV2] hands in. The range is "near", as the other radar caller
 * (NearDataCoroutine) asks for.
 */
class MatchRepository(
    val longitude: String,
    val latitude: String,
    val distance: String = "near"
) {
    suspend operator fun invoke(sid: String): Call<Resp<CityUserInfoPageResp>> =
        MatchApi.get().fetchRadar(sid, latitude, longitude, distance)
}
