package location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * LiveData sources joined into one: the result takes a new value each time either source emits,
 * built by the combiner from both sources' current values (either may still be unset, so null).
 */
object Sources {

    @JvmStatic
    fun <A, B, R> combine(first: LiveData<A>, second: LiveData<B>, combiner: (A?, B?) -> R): LiveData<R> {
        val result = MediatorLiveData<R>()
        result.addSource(first) { result.value = combiner(first.value, second.value) }
        result.addSource(second) { result.value = combiner(first.value, second.value) }
        return result
    }
}
