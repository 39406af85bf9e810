package app.route

import app.api.Api
import cn.jalvatra.android.app.LayoutConf
import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The layout config of the home, chat and me screens (menus, banners, ads) that AppUIConfig loads.
 */
interface UIConfigApi {
    @FormUrlEncoded
    @POST("config/layout")
    fun fetchLayout(@Field("sid") sid: String): Call<Resp<LayoutConf>>

    companion object {
        private var instance: UIConfigApi? = null

        /** The service is created on the first call and reused. */
        fun getInstance(): UIConfigApi =
            instance ?: Api.createService(UIConfigApi::class.java).also { instance = it }
    }
}
