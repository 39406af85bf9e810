/*
 * Launches a job whose block, once started, keeps running even if the scope is cancelled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun CoroutineScope.launchNonCancellable(block: suspend () -> Unit): Job {
    return launch { withNonCancel(block) }
}
