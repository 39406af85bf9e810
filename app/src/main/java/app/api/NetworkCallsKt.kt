/*
 * Wraps Retrofit calls that return Resp envelopes into Result values. callApiV2 supplies the
 * session id and passes failures to ApiHelper.onApiFail. callRemoteV2 builds and awaits the call
 * on the IO executor and checks the envelope. toFailure turns every caught exception into a
 * Failure subtype.
 */
@file:JvmName("NetworkCallsKt")

package app.api

import android.util.Log
import app.result.Result
import app.result.failure
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import location.ThreadPools
import java.io.IOException
import java.util.concurrent.CancellationException
import pub.fury.blast.error.ApiException
import pub.fury.blast.error.ApiFailure
import pub.fury.blast.error.CancelFailure
import pub.fury.blast.error.IOFailure
import pub.fury.blast.error.LoginStateException
import pub.fury.blast.error.LoginStateFailure
import pub.fury.blast.error.ServerFailure
import pub.fury.blast.error.UnknownFailure
import pub.fury.meta.Failure
import pub.fury.network.http.Resp
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.await

/**
 * 通用 API 调用包装（V2 风格）。
 */
suspend fun <T> callApiV2(
    check: ((Resp<T>) -> Boolean)? = null,
    f: suspend (sid: String) -> Call<Resp<T>>
): Result<T> = callRemoteV2(check) {
    // A missing session id throws LoginStateException before any request is built, so it comes
    // back as a LoginStateFailure through callRemoteV2's catch.
    f(ApiHelper.sidGetter() ?: throw LoginStateException())
}.onErrorAsync {
    ApiHelper.onApiFail(it)
}

/**
 * 远程调用，返回 Result（统一异常处理）。必须在协程中调用。
 */
suspend fun <T> callRemoteV2(
    check: ((Resp<T>) -> Boolean)? = null,
    f: suspend () -> Call<Resp<T>>
): Result<T> = try {
    val dispatcher = ThreadPools.ioExecutor.asCoroutineDispatcher()
    // Building the Call through f() and awaiting it both run on the shared IO executor, not on the
    // caller's dispatcher.
    withContext(dispatcher) {
        val response = f().await()
        // 未传入 check 时以 Resp 自身的有效性判断
        if ((check ?: { r: Resp<T> -> r.isValid() })(response)) {
            Result.Success(response.data as T)
        } else throw ApiException(response.code, response.msg ?: "api error")
    }
} catch (e: Exception) {
    // Every exception, including a failed check or coroutine cancellation, becomes a failed Result
    // here instead of propagating.
    failure(toFailure(e))
}

/**
 * The branches are tested in order, and anything unmatched is wrapped in UnknownFailure with the
 * original exception attached.
 */
fun toFailure(e: Exception): Failure = when (e) {
    is LoginStateException -> LoginStateFailure(e.state)
    is CancellationException -> CancelFailure()
    is ApiException -> ApiFailure(e.code, e.message)
    is IOException -> {
        if (ApiHelper.isDebug) {
            Log.e("OkHttp", e.localizedMessage, e)
        }
        IOFailure(e.message)
    }
    is HttpException -> ServerFailure(e.code(), e.message())

    else -> UnknownFailure(e)
}
