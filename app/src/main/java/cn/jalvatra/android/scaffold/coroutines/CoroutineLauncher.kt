package cn.jalvatra.android.scaffold.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts background work of the app's screens and view models. */
object CoroutineLauncher {

    /** Starts [block] in [scope]; the job ends with the scope. */
    @JvmStatic
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /** Starts [block] in a new scope on [context] (the user page's bar taps); a null [start] starts it at once. */
    fun launch(context: CoroutineContext, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit): Job =
        CoroutineScope(context).launch(start = start ?: CoroutineStart.DEFAULT, block = block)
}
