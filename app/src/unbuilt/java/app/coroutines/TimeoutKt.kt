/*
 * Runs a suspending block with a time limit and returns null instead of throwing when the limit
 * expires. withTimeoutOrNull wraps the caller's continuation in a TimeoutCoroutine and hands it to
 * runTimeoutCoroutine. That function schedules the timeout and starts the block directly. It then
 * either returns the result at once or returns COROUTINE_SUSPENDED so that the coroutine resumes
 * the caller later.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposeOnCompletion
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.TimeoutCoroutine
import kotlinx.coroutines.unboxState

private fun <U, T : U> runTimeoutCoroutine(
    coroutine: TimeoutCoroutine<U, T>, block: suspend CoroutineScope.() -> T
): Any? {
    // Schedule the timeout on the caller's Delay, or on the default one
    val delay = coroutine.uCont.context[ContinuationInterceptor] as? Delay ?: DefaultDelay
    val handle = delay.invokeOnTimeout(coroutine.time, coroutine, coroutine.context)
    // Disposes of the scheduled timeout once the coroutine completes, so a block that has finished
    // leaves no pending timer.
    coroutine.invokeOnCompletion(false, true, DisposeOnCompletion(handle))

    // Start the block undispatched inside the timeout coroutine
    val result: Any? = try {
        @Suppress("UNCHECKED_CAST")
        (block as Function2<CoroutineScope, Continuation<T>, Any?>).invoke(coroutine, coroutine)
    } catch (e: Throwable) {
        // A synchronous throw becomes a failed state, so it takes the same completion path as a
        // returned value.
        CompletedExceptionally(e, false)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = coroutine.makeCompletingOnce(result)
    return when {
        state === COMPLETING_WAITING_CHILDREN -> {

            COROUTINE_SUSPENDED
        }
        state is CompletedExceptionally -> {
            val cause = state.cause
            // The state records this coroutine's own timeout, but the block had already returned,
            // so its own outcome is returned or rethrown instead of the timeout.
            if (cause is TimeoutCancellationException && cause.coroutine === coroutine) {
                if (result is CompletedExceptionally) {
                    throw result.cause
                } else result
            } else {
                throw cause
            }
        }
        else -> {
            state.unboxState()
        }
    }
}

suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? {
    // A zero or negative limit returns null without running the block.
    if (timeMillis <= 0L) return null
    var coroutine: TimeoutCoroutine<T?, T>? = null

    try {
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val timeoutCoroutine = TimeoutCoroutine<T?, T>(timeMillis, uCont)
            // This is kept outside the lambda so that the catch below can compare it with the
            // exception's coroutine.
            coroutine = timeoutCoroutine

            runTimeoutCoroutine(timeoutCoroutine, block)
        }
    } catch (e: TimeoutCancellationException) {
        // Only this call's own timeout yields null; others propagate
        if (e.coroutine === coroutine) {
            return null
        } else {
            throw e
        }
    }
}
