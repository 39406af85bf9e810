package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Starting a repository's tasks in its own scope: Kotlin blocks, and the compiled task objects of
// the Java actions (suspend lambdas, which are Continuations and Function1/Function2 at once).

/** Starts [block] in this scope on [context]. */
fun CoroutineScope.launchOn(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    launch(context, block = block)

/** Starts a compiled task in this scope on [context]. */
@JvmName("launchOnTask")
fun CoroutineScope.launchOn(context: CoroutineContext, task: Continuation<*>): Job =
    launch(context) { runCompiledTask(task, this) }

/** Starts [block] in this scope. */
fun CoroutineScope.launchJob(block: suspend CoroutineScope.() -> Unit): Job =
    launch(EmptyCoroutineContext, block = block)

/** Starts a compiled task in this scope. */
@JvmName("launchJobTask")
fun CoroutineScope.launchJob(task: Continuation<*>): Job =
    launch { runCompiledTask(task, this) }

/** Runs a compiled suspend lambda: with the scope as receiver when it takes one. */
@Suppress("UNCHECKED_CAST")
private suspend fun runCompiledTask(task: Continuation<*>, scope: CoroutineScope) {
    when (task) {
        is Function2<*, *, *> -> (task as suspend CoroutineScope.() -> Unit).invoke(scope)
        is Function1<*, *> -> (task as suspend () -> Unit).invoke()
        else -> throw IllegalArgumentException("not a suspend lambda: $task")
    }
}
