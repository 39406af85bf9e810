/*
 * Runs the block under NonCancellable, so cancelling the caller does not interrupt its suspending
 * calls.
 */
package unnamed

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

suspend fun <T> withNonCancel(block: suspend () -> T): T {
    return withContext(NonCancellable) { block() }
}
