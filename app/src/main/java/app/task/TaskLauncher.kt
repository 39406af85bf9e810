package app.task

import kotlinx.coroutines.CoroutineScope
import scope.task.CoroutineScopes
import scope.task.LaunchScope
import scope.task.QueryJob

/** Starts page tasks on the main thread in the page's own scope (cancelled with the page). */
object TaskLauncher {
    @JvmStatic
    fun launch(host: CoroutineScope, block: suspend LaunchScope.() -> Unit): QueryJob =
        CoroutineScopes.launch(host, 0L, block)

    /** Same as [launch]; the block reads the page's state when it runs, not when it is queued. */
    @JvmStatic
    fun launchMainScopedLazy(host: CoroutineScope, block: suspend LaunchScope.() -> Unit): QueryJob =
        CoroutineScopes.launch(host, 0L, block)
}
