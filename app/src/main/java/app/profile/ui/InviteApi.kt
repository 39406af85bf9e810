package app.profile.ui

import app.api.Api
import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface InviteApi {
    /**
     * sid and invite_code are sent as form body fields, not query parameters.
     */
    @FormUrlEncoded
    @POST("user/titan/invite_bind")
    fun bindInvite(@Field("sid") sessionId: String,
                   @Field("invite_code") inviteCode: String): Call<Resp<Unit>>

    companion object {
        // Read DEFAULT only after default() has run; earlier access throws
        // UninitializedPropertyAccessException.
        lateinit var DEFAULT: InviteApi

        // Creates the service once and reuses it afterwards
        suspend fun default(): InviteApi {
            if (!::DEFAULT.isInitialized) {
                DEFAULT = Api.awaitService(InviteApi::class.java)
            }
            return DEFAULT
        }

        /** The service, as the invite-code modal names it. */
        suspend fun getApi(): InviteApi = default()
    }
}
