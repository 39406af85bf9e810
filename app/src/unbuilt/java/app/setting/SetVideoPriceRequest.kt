package app.setting

import ah.b_2
import pub.fury.network.http.Resp

/**
 * Holds the price so callers supply just sid when invoking.
 */
class SetVideoPriceRequest(private val price: Int) {

    suspend operator fun invoke(sid: String): b_2<Resp<PriceSettingResponse>> {
        return SettingApi.getApi().setVideoPrice(sid, price)
    }

}
