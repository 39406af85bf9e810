package match.quickbutton

import app.theme.ThemeApi
import cn.jalvatra.android.api.sns.CityUserInfoPageResp
import pub.fury.network.http.Resp
import retrofit2.Call

/**
 * The radar request as the quick-match page names it: the range goes by its name ("near") as
 * [scope], in the radar's distance field.
 */
fun ThemeApi.getRadar(
    sid: String,
    latitude: String,
    longitude: String,
    scope: String,
): Call<Resp<CityUserInfoPageResp>> = getRadar(sid, latitude, longitude, distance = scope)
