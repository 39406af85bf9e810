package app.setting

import ah.b_2
import pub.fury.network.http.Resp

/**
 * Callable wrapper around the video price list call, keyed only by sid.
 */
class VideoPriceRequest {

    suspend operator fun invoke(sid: String): b_2<Resp<PriceSettingResponse>> {
        return SettingApi.getApi().getVideoPriceList(sid)
    }

}
