package app.call

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchTask
import scope.task.CoroutineScopes
import scope.task.QueryJob

// The host activity's task forms CallService uses.

/** Runs [block] on the main thread after [delayMillis], as a task of the host. */
fun CoroutineScopes.post(delayMillis: Long, block: () -> Unit): QueryJob = runDelayed(delayMillis, block)

/** Starts [block] as a task of the host on the main thread. */
fun CoroutineScope.launch(block: suspend CoroutineScope.() -> Unit): Job =
    launchTask(block = block)
