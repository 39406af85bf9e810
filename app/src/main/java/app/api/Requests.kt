package app.api

import app.result.Result
import pub.fury.network.http.Resp
import retrofit2.Call

/**
 * [callApiV2] under the name the pages call it by: [check] judges the response (null: the
 * response's own validity), [request] makes the call with the session id.
 */
object Requests {

    @JvmStatic
    suspend fun <T> call(
        check: ((Resp<T>) -> Boolean)?,
        request: suspend (String) -> Call<Resp<T>>
    ): Result<T> = callApiV2(check, request)
}
