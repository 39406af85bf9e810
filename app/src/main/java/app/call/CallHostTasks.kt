package app.call

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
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

/** Runs a compiled UI task (a suspend lambda on the host's Context) on the main thread. */
fun <A> A.launchUi(task: Function2<Context, Continuation<Unit>, Any?>): Job where A : Context, A : CoroutineScope =
    launchTask(Dispatchers.Main) {
        @Suppress("UNCHECKED_CAST")
        (task as suspend Context.() -> Unit).invoke(this@launchUi)
    }
