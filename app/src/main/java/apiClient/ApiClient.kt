package apiClient

import app.api.Api
import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Profile settings the profile editor saves by itself (saveFriendCondition): the friend condition
 * switch (the is_messenger_enabled setting), sent as "open" or "close". The path and the field
 * name are guesses: no code of the tree names them.
 */
object ApiClient {

    interface Service {
        @FormUrlEncoded
        @POST("profile/set_friend_condition")
        fun updateFriendCondition(
            @Field("sid") sid: String,
            @Field("status") status: String
        ): Call<Resp<Any?>>
    }

    private fun service(): Service = Api.createService(Service::class.java)

    /** Turns the friend condition on ("open") or off ("close"). */
    @JvmStatic
    fun updateFriendCondition(sid: String, status: String): Call<Resp<Any?>> =
        service().updateFriendCondition(sid, status)
}
