package app.coroutines

import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

/** Starts the user page's tap tasks (its bottom-bar listeners). */
object CoroutineLauncher {
    /** Starts [block] in [scope]. */
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /** Starts [block] in a new scope on [context] ([CoroutineUtils.mainDispatcher]); a null [start] starts it at once. */
    fun launch(context: CoroutineContext, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit): Job =
        CoroutineScope(context).launch(start = start ?: CoroutineStart.DEFAULT, block = block)
}

/** A dispatcher that runs its tasks on [executor] (the say-hi request's IO pool). */
fun ExecutorDispatcher(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()
