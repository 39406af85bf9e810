package app.userinfo

import android.app.Activity
import kotlin.coroutines.Continuation

/** The checkAuth forms of app.userdetail (null activity runs nothing), for this package's pages. */
suspend fun checkAuth(activity: Activity?, funcId: Int, block: suspend () -> Unit) =
    app.userdetail.checkAuth(activity, funcId, block)

/** Receiver form, for a page's nullable `activity`. */
@JvmName("checkAuthOn")
suspend fun Activity?.checkAuth(funcId: Int, block: suspend () -> Unit) =
    app.userdetail.checkAuth(this, funcId, block)

/** checkAuth whose block is a compiled suspend lambda (Java SuspendLambda). */
@JvmName("checkAuthCompiled")
suspend fun checkAuth(activity: Activity, funcId: Int, block: (Continuation<Unit>) -> Any?) =
    app.userdetail.checkAuth(activity, funcId, block)
