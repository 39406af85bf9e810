package scope.task

import kotlinx.coroutines.CoroutineScope

/** Starts a task in a host's scope: the same as [CoroutineScopes.launch], under the name pages call. */
object ScopeLauncher {

    @JvmStatic
    @JvmOverloads
    fun launch(host: CoroutineScope, delayMillis: Long = 0L, block: suspend LaunchScope.() -> Unit): QueryJob =
        CoroutineScopes.launch(host, delayMillis, block)
}
