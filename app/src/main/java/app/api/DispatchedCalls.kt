package app.api

import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import pub.fury.network.http.Resp
import retrofit2.Call

/** [callApiV2] run on [dispatcher] (the say-hi of the user page names its IO pool). */
suspend fun <T> callApiV2(
    check: ((Resp<T>) -> Boolean)?,
    f: suspend (sid: String) -> Call<Resp<T>>,
    dispatcher: CoroutineDispatcher,
): Result<T> = withContext(dispatcher) { callApiV2(check, f) }
