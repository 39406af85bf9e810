package app.rallalia

import androidx.lifecycle.LiveData
import app.api.ApiHelper
import pub.fury.blast.error.LoginStateException
import pub.fury.network.http.Resp
import retrofit2.Call
import sayhi.SayHiApi

/**
 * The say-hi request of the ralla-lia page: greets [userId] from the signed-in session with the
 * coordinates (empty when no location is known) and the source held by [source].
 */
suspend fun sayHi(userId: Long, source: LiveData<*>?, lat: String?, lng: String?): Call<Resp<Unit>> {
    val sid = ApiHelper.sidGetter() ?: throw LoginStateException()
    return SayHiApi.getApi().sayHi(sid, userId.toString(), lat ?: "", lng ?: "", source?.value as String?)
}
