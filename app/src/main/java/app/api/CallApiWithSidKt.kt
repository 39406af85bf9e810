package app.api

import app.result.Result
import pub.fury.network.http.Resp
import retrofit2.Call

/**
 * [callApiV2] in the two-type-argument form some callers use: `callApiV2<Data, String>(extendBlock = ..)`.
 * [S] is the type of the session id handed to [extendBlock] (always the sid String).
 */
@Suppress("UNCHECKED_CAST", "FINAL_UPPER_BOUND")
suspend fun <T, S : String> callApiV2(
    check: ((Resp<T>) -> Boolean)? = null,
    extendBlock: suspend (sid: S) -> Call<Resp<T>>
): Result<T> = callApiV2(check) { sid: String -> extendBlock(sid as S) }
