/*
 * Declares a form-encoded POST endpoint for paged online notices and builds one shared service on
 * first use.
 */
package app.rallalia

import app.api.Api
import cn.jalvatra.android.features.session.rallaLia.UserRallaLiaListResp
import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RallaLiaApi {
    /**
     * LoadNoticesJob sends the view model's pageIndex plus one as page.
     */
    @POST("sns/titan/online_notice")
    @FormUrlEncoded
    fun fetchOnlineNotices(@Field("sid") sid: String?,@Field("page") page: Int): Call<Resp<UserRallaLiaListResp>>

    companion object {
        lateinit var api: RallaLiaApi

        suspend fun getApi(): RallaLiaApi {
            if (!::api.isInitialized) {
                api = Api.awaitService(RallaLiaApi::class.java)
            }
            return api
        }
    }
}
