package app.api

import app.result.Result
import pub.fury.network.http.Resp
import retrofit2.Call

/**
 * Runs a signed-in call ([f] gets the session id) and gives its data or the failure as a
 * [Result]: the same as [callApiV2] ([check] judges the response; null: the response's own
 * validity), under the name the profile editor's switch uses.
 */
suspend fun <T> callSignResultOrErrorV2(
    check: ((Resp<T>) -> Boolean)? = null,
    f: suspend (sid: String) -> Call<Resp<T>>
): Result<T> = callApiV2(check, f)
