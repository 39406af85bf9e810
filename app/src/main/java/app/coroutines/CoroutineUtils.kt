package app.coroutines

import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.coroutineScope
import pub.fury.meta.Failure

object CoroutineUtils {

    /** A new scope on the main thread, for a tap's task that outlives no screen on its own. */
    fun mainScope(): CoroutineScope = MainScope()

    /** The main thread's dispatcher. */
    fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    /** A finished Result split into its [value] (success) and its [error] (failure). */
    data class Outcome<out T>(val value: T?, val error: Failure?)

    /** Runs [block] in a child scope of the caller and waits for its Result. */
    suspend fun <T> execute(block: suspend (CoroutineScope) -> Result<T>): Outcome<T> {
        val result = coroutineScope { block(this) }
        return Outcome(result.dataOrNull, result.errorOrNull)
    }

    /** Runs the suspending [block] in the caller's coroutine and waits for its Result. */
    suspend fun <T> runSuspend(block: suspend () -> Result<T>): Outcome<T> {
        val result = block()
        return Outcome(result.dataOrNull, result.errorOrNull)
    }
}
