/*
 * Base for flows whose collect wraps the caller's collector in kotlinx's internal SafeCollector
 * and hands it to collectSafely. The suppression allows access to that internal class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

internal abstract class AbstractFlow<T> : Flow<T> {
    public final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            collectSafely(safeCollector)
        } finally {
            // This runs even when collectSafely throws or is cancelled.
            safeCollector.releaseIntercepted()
        }
    }

    protected abstract suspend fun collectSafely(collector: FlowCollector<T>)
}
