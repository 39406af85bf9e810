package app.props

import app.api.Api
import cn.jalvatra.android.api.user.UserProps
import com.google.gson.annotations.SerializedName
import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit service for the logged-in user's props (coins, VIP, free call minutes). The call is a
 * form-encoded POST that carries the session id as "sid".
 */
interface PropsApi {
    @FormUrlEncoded
    @POST("user/props")
    fun getProps(
        @Field("sid") sid: String,
    ): Call<Resp<PropsResp>>

    companion object {
        /**
         * Waits for the service to be available, then returns the props request for [sid].
         */
        suspend fun fetchProps(sid: String): Call<Resp<PropsResp>> =
            Api.awaitService(PropsApi::class.java).getProps(sid)
    }
}

/**
 * The props of the logged-in user, under the same "props" key as the profile response.
 */
data class PropsResp(
    @SerializedName("props")
    val userProps: UserProps,
)
