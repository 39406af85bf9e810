package scope.task

/**
 * A running task its starter may stop: the handle [QueryJob] that runDelayed/launch return, under
 * the name the notice banner's hide timer is kept by (NoticeHelper.scope).
 */
interface CancellableTask {
    /** Stops the task; a task that already ended stays ended. */
    fun cancel()
}
