/*
 * Declares the form-encoded POST endpoints for creating, listing, removing and liking feed posts.
 * Each endpoint takes the session id as its first field and returns an unexecuted Call wrapped in
 * Resp. The companion object obtains one service from Api.awaitService and hands it out under
 * three accessor names, so callers share that instance.
 */
package app.feed

import app.api.Api
import cn.jalvatra.android.features.kingkong.feed.FeedsResp
import cn.jalvatra.android.features.kingkong.feed.FeedsThumbUpResp
import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface FeedsApi {

    /**
     * Photo paths go in one string field, and the coordinates and address are sent as strings too.
     */
    @FormUrlEncoded
    @POST("sns/feed/post")
    fun createPost(
        @Field("sid") sid: String,
        @Field("content") content: String,
        @Field("photo_paths") photos: String,
        @Field("latitude") latitude: String,
        @Field("longitude") longitude: String,
        @Field("address") address: String,
    ): Call<Resp<Any>>

    @FormUrlEncoded
    @POST("sns/feed/list")
    fun listFeeds(
        @Field("sid") sid: String,
        @Field("page") page: Int,
    ): Call<Resp<FeedsResp>>

    @FormUrlEncoded
    @POST("sns/feed/list_by_user")
    fun listFeedsByUser(
        @Field("sid") sid: String,
        @Field("user_id") userId: Long,
        @Field("page") page: Int,
    ): Call<Resp<FeedsResp>>

    /**
     * The removal result is typed Resp<Unit>, while the like and unlike calls use Resp<Any>.
     */
    @FormUrlEncoded
    @POST("sns/feed/remove")
    fun removeFeed(
        @Field("sid") sid: String,
        @Field("feed_id") feedId: Long,
    ): Call<Resp<Unit>>

    @FormUrlEncoded
    @POST("sns/feed/like")
    fun likeFeed(
        @Field("sid") sid: String,
        @Field("feed_id") feedId: Long,
    ): Call<Resp<Any>>

    @FormUrlEncoded
    @POST("sns/feed/unlike")
    fun unlikeFeed(
        @Field("sid") sid: String,
        @Field("feed_id") feedId: Long,
    ): Call<Resp<Any>>

    /**
     * Paging uses only page and limit, and no feed id is sent.
     */
    @FormUrlEncoded
    @POST("sns/titan/feed_like_user_list")
    fun getLikeUsers(
        @Field("sid") sid: String,
        @Field("page") page: Int,
        @Field("limit") limit: Int,
    ): Call<Resp<FeedsThumbUpResp>>

    companion object {

        // Stays null until the first default() call fills it.
        private var instance: FeedsApi? = null

        // Creates the service once and reuses it afterwards.
        suspend fun default(): FeedsApi = instance ?: run {
            instance = Api.awaitService(FeedsApi::class.java)
            instance!!
        }

        /** The service, as most callers name it. */
        suspend fun getApi(): FeedsApi = default()

        /** The service, as the new-moment save names it. */
        suspend fun getInstance(): FeedsApi = default()

    }

}
