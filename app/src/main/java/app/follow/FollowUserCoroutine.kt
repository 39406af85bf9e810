package app.follow

import androidx.lifecycle.LiveData
import app.payment.SayHiContinuation
import pub.fury.network.http.Resp
import retrofit2.Call

/**
 * Follows [uid] as callApiV2 takes the request: given the session id. The app follows a user by
 * greeting them (the say-hi request, PayMgr.sayHi; the profile's follow button does the same in
 * app.userinfo.locationUpdateJob), with the coordinates (null when no location is known) and the
 * source held by [source].
 */
class FollowUserCoroutine(
    val uid: Long,
    val source: LiveData<String>?,
    val latitude: String?,
    val longitude: String?,
) {
    suspend fun invoke(sid: String): Call<Resp<Unit>> =
        SayHiContinuation(uid, source, latitude, longitude, null).invoke(sid)
}
