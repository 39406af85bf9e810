package app.payment

import androidx.lifecycle.LiveData
import pub.fury.network.http.Resp
import retrofit2.Call
import kotlin.coroutines.Continuation

/**
 * The say-hi request as callApiV2 takes it: given the session id, it sends a greeting to
 * [targetUserId] with the coordinates (null when no location is known) and the source held by
 * [liveData]. [completion] is the continuation slot the callers pass (always null): the request
 * does not use it.
 */
class SayHiContinuation(
    val targetUserId: Long,
    val liveData: LiveData<*>?,
    val latitude: String?,
    val longitude: String?,
    val completion: Continuation<*>? = null,
) : suspend (String) -> Call<Resp<Unit>> {
    override suspend fun invoke(sid: String): Call<Resp<Unit>> =
        PayMgr.sayHi(sid, targetUserId, latitude, longitude, liveData)
}

/** The same request, for callers that name the coordinates latStr/lngStr. */
fun SayHiContinuation(
    targetUserId: Long,
    liveData: LiveData<*>?,
    latStr: String?,
    lngStr: String?,
    completion: Any?,
): SayHiContinuation = SayHiContinuation(targetUserId, liveData, latStr, lngStr, completion as Continuation<*>?)
