package scope.task

import kotlinx.coroutines.Job

/** The handle of a task started by CoroutineScopes.launch: the caller keeps it to stop the task. */
class QueryJob internal constructor() : TaskHandle {

    internal var job: Job? = null

    /** True until the task ends or is cancelled. */
    val isActive: Boolean
        get() = job?.isActive == true

    override fun cancel() {
        job?.cancel()
    }

    /** Waits for the task to end. */
    suspend fun join() {
        job?.join()
    }
}
