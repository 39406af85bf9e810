package scope.task

import kotlinx.coroutines.CoroutineScope

/**
 * A host that runs tasks in its coroutine scope, as [CoroutineScopes] does; [Defaults] holds the
 * form Java listeners call.
 */
interface CoroutineHost : CoroutineScope {

    object Defaults {
        /** Starts [block] on [host] after [delayMillis]; the trailing int is the default mask (bit 1: at once). */
        @JvmStatic
        fun launch(host: CoroutineScope, delayMillis: Long, block: suspend LaunchScope.() -> Unit, mask: Int): QueryJob =
            CoroutineScopes.LaunchKt.launch(host, delayMillis, block, mask)
    }
}
