/*
 * Returns the Retrofit call that fetches the video price list for a session id.
 */
package app.setting

import retrofit2.Call
import pub.fury.network.http.Resp

class VideoPriceRequest {

    suspend operator fun invoke(sid: String): Call<Resp<PriceSettingResponse>> {
        return SettingApi.getApi().getVideoPriceList(sid)
    }

}
