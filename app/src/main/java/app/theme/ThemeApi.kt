/*
 * Declares the Retrofit endpoints for the match, friend, like-me, visitor, like, radar, feed and
 * recommendation lists. Each is a form-encoded POST that returns a Call of a Resp wrapper. Callers
 * get the implementation through getApi or api, which build it once via Api.awaitService and reuse
 * it afterwards. Every endpoint sends sid, latitude and longitude, and all of them except getRadar
 * also send a page.
 */
package app.theme

import app.api.Api
import cn.jalvatra.android.api.sns.CityUserInfoPageResp
import cn.jalvatra.android.api.user.UserInfoPageResp
import cn.jalvatra.android.features.kingkong.chat.minetia.WhoSeMeResp
import cn.jalvatra.android.features.kingkong.feed.FeedsResp
import cn.jalvatra.android.features.kingkong.local.MatchLikeResp
import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ThemeApi {

    /**
     * Coordinates are sent as strings, so the caller decides their formatting. The Int page is
     * sent in decimal form.
     */
    @FormUrlEncoded
    @POST("sns/texas/index")
    fun getMatchIndex(
        @Field("sid") sid: String, @Field("page") page: Int
        , @Field("latitude") latitude: String, @Field("longitude") longitude: String
    ): Call<Resp<MatchLikeResp>>

    @FormUrlEncoded
    @POST("sns/texas/friend_list")
    fun getFriendList(
        @Field("sid") sid: String, @Field("page") page: Int
        , @Field("latitude") latitude: String, @Field("longitude") longitude: String
    ): Call<Resp<UserInfoPageResp>>

    @FormUrlEncoded
    @POST("sns/texas/like_me_list")
    fun getLikeMeList(
        @Field("sid") sid: String, @Field("page") page: Int
        , @Field("latitude") latitude: String, @Field("longitude") longitude: String
    ): Call<Resp<UserInfoPageResp>>

    @FormUrlEncoded
    @POST("sns/texas/visitor_list")
    fun getVisitorList(
        @Field("sid") sid: String, @Field("page") page: Int
        , @Field("latitude") latitude: String, @Field("longitude") longitude: String
    ): Call<Resp<WhoSeMeResp>>

    @FormUrlEncoded
    @POST("sns/texas/like_list")
    fun getLikeList(
        @Field("sid") sid: String, @Field("page") page: Int
        , @Field("latitude") latitude: String, @Field("longitude") longitude: String
    ): Call<Resp<UserInfoPageResp>>

    /**
     * Sends no page field, only a distance string alongside sid and the location.
     */
    @FormUrlEncoded
    @POST("sns/texas/radar")
    fun getRadar(
        @Field("sid") sid: String, @Field("latitude") latitude: String
        , @Field("longitude") longitude: String, @Field("distance") distance: String
    ): Call<Resp<CityUserInfoPageResp>>

    @FormUrlEncoded
    @POST("sns/texas/feed_list")
    fun getFeedList(
        @Field("sid") sid: String, @Field("page") page: Int
        , @Field("latitude") latitude: String, @Field("longitude") longitude: String
    ): Call<Resp<FeedsResp>>

    @FormUrlEncoded
    @POST("sns/texas/recommend")
    fun getRecommend(
        @Field("sid") sid: String, @Field("page") page: Int,
        @Field("latitude") latitude: String, @Field("longitude") longitude: String
    ): Call<Resp<CityUserInfoPageResp>>

    companion object {

        // Set by getApi on first use. Reading it before that throws
        // UninitializedPropertyAccessException.
        lateinit var default: ThemeApi

        // Suspends on the first call while Api.awaitService provides the service. Later calls
        // return the stored instance without building a new one.
        suspend fun getApi(): ThemeApi {
            if (!::default.isInitialized) {
                default = Api.awaitService(ThemeApi::class.java)
            }
            return default
        }

        /** The service (getApi), as the list data tasks name it. */
        suspend fun api(): ThemeApi = getApi()

        const val BASE_INDEX = 0

    }

}
