package app.userdetail

import android.app.Activity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The forms of app.auth.checkAuth the user-page handlers call.
 *
 * A page's `activity` is null once the fragment is detached: then nothing runs (there is no screen
 * for the check's prompts), the block included.
 */
suspend fun checkAuth(activity: Activity?, funcId: Int, block: suspend () -> Unit) {
    if (activity == null) return
    app.auth.checkAuth(activity, funcId, block)
}

/** Receiver form of [checkAuth] for a page's (nullable) activity. */
@JvmName("checkAuthOn")
suspend fun Activity?.checkAuth(funcId: Int, block: suspend () -> Unit) = checkAuth(this, funcId, block)

/**
 * checkAuth whose block is a compiled suspend lambda (a SuspendLambda written out in Java:
 * `invoke(continuation)` runs it and answers its result or COROUTINE_SUSPENDED).
 */
@JvmName("checkAuthCompiled")
suspend fun checkAuth(activity: Activity, funcId: Int, block: (Continuation<Unit>) -> Any?) =
    app.auth.checkAuth(activity, funcId) { runSuspendLambda(block) }

/** Receiver form of the compiled-lambda [checkAuth]. */
@JvmName("checkAuthCompiledOn")
suspend fun Activity.checkAuth(funcId: Int, block: (Continuation<Unit>) -> Any?) = checkAuth(this, funcId, block)

/** Runs a compiled suspend lambda in the calling coroutine, suspending while it does. */
suspend fun runSuspendLambda(block: (Continuation<Unit>) -> Any?) {
    suspendCoroutineUninterceptedOrReturn<Unit> { block(it) }
}
