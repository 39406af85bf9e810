/*
 * Builds the Retrofit call that sets the voice price given at construction for a session.
 */
package app.setting

import retrofit2.Call
import pub.fury.network.http.Resp

class SetVoicePriceRequest(private val price: Int) {

    suspend operator fun invoke(sid: String): Call<Resp<PriceSettingResponse>> {
        return SettingApi.getApi().setVoicePrice(sid, price)
    }

}
