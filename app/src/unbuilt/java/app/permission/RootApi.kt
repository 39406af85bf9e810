package app.permission

import app.api.Api
import pub.fury.network.http.Resp
import retrofit2.Call

interface RootApi {

    @ch.e_2
    @ch.o_2("tools/trump/user/ban")
    fun banUser(
        @ch.c_2("sid") sid: String,
        @ch.c_2("user_id") userId: Long,
    ): Call<Resp<Any>>

    @ch.e_2
    @ch.o_2("tools/trump/party/hide_message")
    fun hideMessage(
        @ch.c_2("sid") sid: String,
        @ch.c_2("party_id") partyId: Long,
        @ch.c_2("message_id") messageId: Long,
    ): Call<Resp<Any>>


    @ch.e_2
    @ch.o_2("tools/trump/party/add_blacklist")
    fun addBlacklist(
        @ch.c_2("sid") sid: String,
        @ch.c_2("party_id") partyId: Long,
        @ch.c_2("user_id") userId: Long,
    ): Call<Resp<Any>>

    companion object {
        lateinit var api: RootApi

        // The service is created on the first call and the same instance is reused afterwards.
        suspend fun get(): RootApi {
            if (!::api.isInitialized) {
                api = Api.awaitService(RootApi::class.java)
            }
            return api
        }
    }
}
