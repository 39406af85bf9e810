package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Starting a repository's tasks in its own scope: Kotlin blocks, and the compiled task objects
// (kotlin.coroutines.jvm.internal.SuspendLambda) of the Java actions.

/** Starts [block] in this scope on [context]. */
fun CoroutineScope.launchOn(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    launch(context, block = block)

/** Starts a compiled task (a suspend lambda taking no receiver) in this scope on [context]. */
@JvmName("launchOnTask")
fun CoroutineScope.launchOn(context: CoroutineContext, task: Function1<Continuation<Unit>, Any?>): Job =
    launch(context) { runTask(task) }

/** Starts [block] in this scope. */
fun CoroutineScope.launchJob(block: suspend CoroutineScope.() -> Unit): Job =
    launch(EmptyCoroutineContext, block = block)

/** Starts a compiled task (a suspend lambda taking no receiver) in this scope. */
@JvmName("launchJobTask")
fun CoroutineScope.launchJob(task: Function1<Continuation<Unit>, Any?>): Job =
    launch { runTask(task) }

/** Starts a compiled task that takes the scope as its receiver. */
@JvmName("launchJobScopedTask")
fun CoroutineScope.launchJob(task: Function2<CoroutineScope, Continuation<Unit>, Any?>): Job =
    launch { runScopedTask(task, this) }

@Suppress("UNCHECKED_CAST")
private suspend fun runTask(task: Function1<Continuation<Unit>, Any?>) =
    (task as suspend () -> Unit).invoke()

@Suppress("UNCHECKED_CAST")
private suspend fun runScopedTask(task: Function2<CoroutineScope, Continuation<Unit>, Any?>, scope: CoroutineScope) =
    (task as suspend CoroutineScope.() -> Unit).invoke(scope)
