package app.profile.ui

import app.api.callApiV2
import app.result.Result
import cn.jalvatra.android.api.profile.EmotionalQA
import com.google.gson.annotations.SerializedName
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import pub.fury.network.http.Resp
import retrofit2.Call

// callApiV2 for the request bodies of the profile pages that stand as compiled suspend lambdas
// (SuspendLambda classes implementing Function2<sid, continuation, call>): the page passes the
// object itself, e.g. `callApiV2(null, EmotionQaLoader())`.

/**
 * Runs [request] (a compiled `suspend (sid: String) -> Call<Resp<T>>`) through [callApiV2]: the
 * session id goes in as its first argument, the calling coroutine as its continuation.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun <T> callCompiledApi(check: ((Resp<T>) -> Boolean)?, request: Function2<*, *, *>): Result<T> {
    val body = request as Function2<String, Continuation<Call<Resp<T>>>, Any?>
    return callApiV2(check) { sid: String ->
        suspendCoroutineUninterceptedOrReturn<Call<Resp<T>>> { continuation -> body.invoke(sid, continuation) }
    }
}

/** The emotional Q&A questions of EditEmotionQAPage. */
data class EmotionalQAList(
    @SerializedName("list") val list: List<EmotionalQA>? = null
)

/** EditEmotionQAPage's load of the Q&A questions. */
internal suspend fun callApiV2(check: ((Resp<EmotionalQAList>) -> Boolean)?, request: EmotionQaLoader): Result<EmotionalQAList> =
    callCompiledApi(check, request)

/** SaveEmotionQAJob's save of the answers (sent as one JSON object). */
internal suspend fun callApiV2(check: ((Resp<Any?>) -> Boolean)?, request: SaveDataCoroutine): Result<Any?> =
    callCompiledApi(check, request)

/** UpdateSloganJob's save of the slogan. */
internal suspend fun callApiV2(check: ((Resp<Any?>) -> Boolean)?, request: ModifySloganCoroutine): Result<Any?> =
    callCompiledApi(check, request)
