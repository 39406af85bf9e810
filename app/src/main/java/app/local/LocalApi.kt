/*
 * Declares the Retrofit form-encoded POST endpoints for the city, recommended and like-list pages.
 * Each one sends sid, page and optional coordinates, and returns a Call of Resp. Callers get the
 * proxy through getService, which asks Api.awaitService for it once and then reuses it.
 */
package app.local

import cn.jalvatra.android.api.sns.CityUserInfoPageResp
import cn.jalvatra.android.features.kingkong.local.MatchLikeResp
import pub.fury.network.http.Resp
import app.api.Api
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LocalApi {
    companion object {
        /**
         * Page numbers start here, and callers request initialPage + 1 for the first page.
         */
        const val initialPage = 0
        /**
         * Filled on the first getService call and returned on every later one.
         */
        private var instance: LocalApi? = null
        suspend fun getService(): LocalApi {
            return instance ?: Api.awaitService(LocalApi::class.java).also { instance = it }
        }
    }

    @POST("sns/titan/city")
    @FormUrlEncoded
    fun getCityUsers(
        @Field("sid") sid: String,
        @Field("page") page: Int,
        @Field("latitude") latitude: String?,
        @Field("longitude") longitude: String?
    ): Call<Resp<CityUserInfoPageResp>>


    @POST("sns/titan/recommend")
    @FormUrlEncoded
    fun getRecommendUsers(
        @Field("sid") sid: String,
        @Field("page") page: Int,
        @Field("latitude") latitude: String?,
        @Field("longitude") longitude: String?
    ): Call<Resp<CityUserInfoPageResp>>

    @POST("sns/titan/like_list")
    @FormUrlEncoded
    fun getLikeList(
        @Field("sid") sid: String,
        @Field("page") page: Int,
        @Field("latitude") latitude: String?,
        @Field("longitude") longitude: String?
    ): Call<Resp<MatchLikeResp>>
}
