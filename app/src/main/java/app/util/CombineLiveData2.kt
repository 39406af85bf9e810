package app.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * A LiveData of [combiner] applied to the latest values of this and [other]; it re-emits whenever
 * either source changes (a source that has not emitted yet gives null).
 */
fun <A, B, R> LiveData<A>.combineLiveData2(other: LiveData<B>, combiner: (A?, B?) -> R): MediatorLiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) { result.value = combiner(it, other.value) }
    result.addSource(other) { result.value = combiner(value, it) }
    return result
}
