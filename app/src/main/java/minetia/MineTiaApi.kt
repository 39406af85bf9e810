/*
 * Declares a form-encoded POST that takes sid, page and limit and returns a WhoSeMeResp page. The
 * companion creates one shared service through Api.awaitService on the first get() call and
 * returns it afterwards.
 */
package minetia

import app.api.Api
import cn.jalvatra.android.features.kingkong.chat.minetia.WhoSeMeResp
import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MineTiaApi {
    companion object {
        /**
         * Zero, the first page index that MineTiaPage uses as DEFAULT_PAGE.
         */
        val BEGIN = begin()

        /**
         * Set only by get(); reading it directly before get() has run throws.
         */
        lateinit var api: MineTiaApi

        suspend fun get(): MineTiaApi {
            if (!this::api.isInitialized) {
                api = Api.awaitService(
                    MineTiaApi::class.java,
                )
            }
            return api
        }

        fun begin(): Int {
            return 0
        }
    }

    @FormUrlEncoded
    @POST("sns/titan/visitor_list")
    fun listVisitors(
        @Field("sid") sid: String,
        @Field("page") page: Int,
        @Field("limit") limit: Int,
    ): Call<Resp<WhoSeMeResp>>
}
