/*
 * Retrofit service with two form-encoded POSTs that pin or unpin a chat, given a session id and
 * chat id, each answering with an empty Resp.
 */
package app.chat

import app.api.Api
import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ChatTopApi {
    @FormUrlEncoded
    @POST("chat/top/set")
    fun setTop(@Field("sid") sid: String, @Field("chat_id") chatId: Long): Call<Resp<Unit>>

    @FormUrlEncoded
    @POST("chat/top/cancel")
    fun cancelTop(@Field("sid") sid: String, @Field("chat_id") chatId: Long): Call<Resp<Unit>>

    companion object {
        // Reading DEFAULT before default() has run throws UninitializedPropertyAccessException.
        lateinit var DEFAULT: ChatTopApi

        // Creates the service once and reuses it afterwards.
        suspend fun default(): ChatTopApi {
            if (!::DEFAULT.isInitialized) {
                DEFAULT = Api.createService(ChatTopApi::class.java)
            }
            return DEFAULT
        }
    }
}
