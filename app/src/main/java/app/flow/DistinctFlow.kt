/*
 * Passes upstream values through but drops each value that equals, by ==, the one just emitted.
 * The key is the value itself.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

/**
 * @param keySelector 提取重复数据的key
 * @param areEquivalent 重复数据的equals
*/
class DistinctFlow<T>(private val upstream: Flow<T>) : Flow<T> {
    private val keySelector: (T) -> Any? = {i -> i}
    private val areEquivalent: (Any?, Any?) -> Boolean = { a, b -> a == b }

    override suspend fun collect(collector: FlowCollector<T>) {
        // The state is local to each collect, so every collector starts fresh. Unset lets the
        // first value through even when it is null; for example, 1,1,2,1 emits 1,2,1.
        var previousKey: Any? = Unset
        upstream.collect { value ->
            val key = keySelector(value)
            val oldKey = previousKey
            if (oldKey === Unset || !areEquivalent(oldKey, key)) {
                previousKey = key
                collector.emit(value)
            }
        }
    }
}

private object Unset
