package app.repository

import app.api.Api
import com.google.gson.annotations.SerializedName
import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The sample text the voice signature page asks the user to read aloud. */
data class VoiceSloganDemoText(
    @SerializedName("text") val text: String? = null
)

/** The voice signature page's calls (the recording itself is set through app.net.ApiService). */
object VoiceSloganRepository {

    interface Service {
        @FormUrlEncoded
        @POST("profile/voice_slogan_demo")
        fun fetchDemo(@Field("sid") sid: String): Call<Resp<VoiceSloganDemoText>>
    }

    // Created by the first call and reused after that.
    private lateinit var api: Service

    private suspend fun service(): Service {
        if (!::api.isInitialized) {
            api = Api.awaitService(Service::class.java)
        }
        return api
    }

    /** A new sample text to read, for the session [sid] (the page's refresh button asks again). */
    suspend fun fetchDemo(sid: String): Call<Resp<VoiceSloganDemoText>> = service().fetchDemo(sid)
}
