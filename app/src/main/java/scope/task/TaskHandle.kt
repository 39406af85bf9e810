package scope.task

/**
 * The handle a page keeps of a task it scheduled (e.g. the party chat's delayed first scroll to
 * the bottom), to cancel it before it runs. Every [QueryJob] is one.
 */
interface TaskHandle : CancellableTask
