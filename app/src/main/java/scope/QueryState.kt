package scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Whether a screen's task scope still runs its tasks. */
enum class QueryState {
    RUNNING,
    CANCELLED;

    companion object {
        /** RUNNING while [scope]'s job is active (a scope without a job counts as running). */
        @JvmStatic
        fun of(scope: CoroutineScope): QueryState =
            if (scope.coroutineContext[Job]?.isActive != false) RUNNING else CANCELLED
    }
}
