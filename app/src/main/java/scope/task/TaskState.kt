package scope.task

/**
 * The stages an [AsyncRunnable] passes through: created, running, then done or failed.
 */
enum class TaskState {
    CREATE,
    RUNNING,
    DONE,
    ERROR,
}
