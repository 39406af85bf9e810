package app.api

import app.result.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import pub.fury.network.http.Resp
import retrofit2.Call

/**
 * [callApiV2] for a request written as a compiled suspend body `(sid, continuation) -> Call<Resp<T>>`
 * (the pay flow's CreateOrderCoroutine, QueryOrderCoroutine): the body gets the session id and
 * returns the call that [callApiV2] runs and checks.
 */
@JvmName("callApiV2Query")
@Suppress("UNCHECKED_CAST")
suspend fun <T> callApiV2(query: Function2<Any?, Any?, Any?>): Result<T> = callApiV2<T>(null) { sid: String ->
    suspendCoroutineUninterceptedOrReturn<Any?> { c -> query.invoke(sid, c) } as Call<Resp<T>>
}

/**
 * [callApiV2] for a page fetcher written as a compiled suspend body `(sid, continuation) -> Call<Resp<*>>`
 * (ConsumeLogVM's FetchPageSuspendFunction); the caller casts the value to the page type it reads.
 */
@JvmName("callApiV2Fetcher")
@Suppress("UNCHECKED_CAST")
suspend fun callApiV2(fetcher: Function2<String?, Continuation<Any?>, Any?>): Result<Any?> = callApiV2<Any?>(null) { sid: String ->
    suspendCoroutineUninterceptedOrReturn<Any?> { c -> fetcher.invoke(sid, c) } as Call<Resp<Any?>>
}
