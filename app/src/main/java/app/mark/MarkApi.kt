package app.mark

import androidx.lifecycle.LiveData
import app.payment.SayHiContinuation
import pub.fury.network.http.Resp
import retrofit2.Call

/**
 * Marks a user from a list: the greeting (say-hi) request sent with the list's source and the
 * sender's coordinates (null when no location is known), as the party member list makes it.
 */
class MarkApi {

    /** Greets [userId] under the session [sid]; [liveData] holds the source the server is told. */
    suspend fun reportUser(
        sid: String,
        userId: Long,
        liveData: LiveData<*>?,
        latitude: String?,
        longitude: String?
    ): Call<Resp<Unit>> = SayHiContinuation(userId, liveData, latitude, longitude, null).invoke(sid)

    companion object {
        @JvmStatic
        val instance: MarkApi by lazy { MarkApi() }
    }
}
