package app.userdetail

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pelvoza.ScopedFragment

/**
 * Starts [block] as a task of this screen; a failure inside it is logged instead of crashing the
 * app (cancellation still ends it). The task runs in the screen's own scope, also when it is started
 * from inside another of the screen's tasks that has ended by then (a location answer, a dialog).
 */
fun ScopedFragment.launchSafely(block: suspend CoroutineScope.() -> Unit): Job = (this as CoroutineScope).launch {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e("USER/DETAIL", "task failed: ${e.message}", e)
    }
}
