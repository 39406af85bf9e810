/*
 * Runs a suspend body in a coroutine started on the given scope, with the given context plus the
 * job. State moves from CREATE to RUNNING, then to DONE, or to ERROR with the exception stored.
 * The callback receives the input in a finally block, so it runs after success and after a caught
 * failure alike.
 */
package scope.task

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AsyncRunnable<T>(
    val input: T,
    val body: suspend LaunchScope<T>.() -> Unit,
    val scope: CoroutineScope,
    val context: CoroutineContext,
    val job: Job
) : Runnable {
    var callback: ((T) -> Unit)? = null
    /**
     * Must be assigned before run, because the LaunchScope is built from it.
     */
    lateinit var task: QueryJob<T>
    var error: Exception? = null
    val state = AtomicReference<TaskState>(TaskState.CREATE)
    override fun run() {

        val context = context + job
        scope.launch(context) {
            try {
                try {
                    state.set(TaskState.RUNNING)
                    val launchScope = LaunchScope<T>(input, task)
                    body.invoke(launchScope)
                    state.set(TaskState.DONE)
                } catch (exception: Exception) {
                    error = exception
                    state.set(TaskState.ERROR)
                }
            } finally {
                callback?.invoke(input)
            }
        }
    }
}
