package pelvoza

import scope.task.QueryJob

/**
 * A screen that can run an action on the main thread after a delay, as one of its own tasks (every
 * [scope.task.CoroutineScopes] host is one).
 */
interface DelayedActionHost {

    /** Runs [block] after [delayMillis]; the task ends with the host. */
    fun runDelayed(delayMillis: Long, block: () -> Unit): QueryJob
}
