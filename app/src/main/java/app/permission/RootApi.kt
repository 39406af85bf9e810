/*
 * Declares three form-encoded POST endpoints under tools/trump, each sending the sid and numeric
 * ids as form fields and yielding a Retrofit Call of Resp<Any>. The companion lazily builds one
 * shared instance through Api.awaitService, which callers reach by suspending on get().
 */
package app.permission

import app.api.Api
import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RootApi {

    @FormUrlEncoded
    @POST("tools/trump/user/ban")
    fun banUser(
        @Field("sid") sid: String,
        @Field("user_id") userId: Long,
    ): Call<Resp<Any>>

    @FormUrlEncoded
    @POST("tools/trump/party/hide_message")
    fun hideMessage(
        @Field("sid") sid: String,
        @Field("party_id") partyId: Long,
        @Field("message_id") messageId: Long,
    ): Call<Resp<Any>>


    @FormUrlEncoded
    @POST("tools/trump/party/add_blacklist")
    fun addBlacklist(
        @Field("sid") sid: String,
        @Field("party_id") partyId: Long,
        @Field("user_id") userId: Long,
    ): Call<Resp<Any>>

    companion object {
        lateinit var api: RootApi

        // The first call awaits the service and caches it in api; later calls return the cached
        // instance without awaiting.
        suspend fun get(): RootApi {
            if (!::api.isInitialized) {
                api = Api.awaitService(RootApi::class.java)
            }
            return api
        }
    }
}
