package app.auth

import android.app.Activity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// The other forms the screens call checkAuth in. Each runs the one check of
// checkAuth(activity, funcId, block): no activity (a screen already gone) runs nothing, as a
// non-router activity does there.

/** checkAuth with the function id under the name [channel_id], for a screen that may be gone. */
suspend fun checkAuth(activity: Activity?, channel_id: Int, block: suspend () -> Unit) {
    if (activity == null) {
        return
    }
    checkAuth(activity, channel_id, block)
}

/** checkAuth on an activity that may be gone (a fragment's activity). */
@JvmName("checkAuthOnNullable")
suspend fun Activity?.checkAuth(funcId: Int, block: suspend () -> Unit) = checkAuth(this, channel_id = funcId, block = block)

/**
 * checkAuth whose block is a compiled suspend lambda (a SuspendLambda object of the Java screens):
 * it runs in the caller's coroutine once the check passes.
 */
@JvmName("checkAuthCompiled")
suspend fun checkAuth(activity: Activity?, funcId: Int, block: Continuation<*>) =
    checkAuth(activity, channel_id = funcId, block = { runCompiled(block) })

/** [checkAuth] with a compiled suspend lambda, called on the activity. */
@JvmName("checkAuthCompiledOn")
suspend fun Activity?.checkAuth(funcId: Int, block: Continuation<*>) = checkAuth(this, funcId, block)

/** Runs the compiled suspend lambda [block] (a Function1 of its continuation) in this coroutine. */
@Suppress("UNCHECKED_CAST")
private suspend fun runCompiled(block: Continuation<*>) {
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        (block as Function1<Continuation<Any?>, Any?>).invoke(continuation)
    }
}
