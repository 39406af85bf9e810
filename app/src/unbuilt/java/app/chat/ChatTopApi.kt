package app.chat

import app.api.Api
import pub.fury.network.http.Resp
import retrofit2.Call

interface ChatTopApi {
    @ch.e_2
    @ch.o_2("chat/top/set")
    fun setTop(@ch.c_2("sid") sid: String, @ch.c_2("chat_id") chatId: Long): Call<Resp<Unit>>

    @ch.e_2
    @ch.o_2("chat/top/cancel")
    fun cancelTop(@ch.c_2("sid") sid: String, @ch.c_2("chat_id") chatId: Long): Call<Resp<Unit>>

    companion object {
        // Reading DEFAULT before default() has run throws UninitializedPropertyAccessException,
        // because it is a lateinit property.
        lateinit var DEFAULT: ChatTopApi

        // Creates the service once and reuses it afterwards.
        suspend fun default(): ChatTopApi {
            if (!::DEFAULT.isInitialized) {
                DEFAULT = Api.create(ChatTopApi::class.java)
            }
            return DEFAULT
        }
    }
}
