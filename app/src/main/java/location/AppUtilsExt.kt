package location

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import pub.fury.meta.Failure

// The helpers of AppUtilsKt as Kotlin callers call them: as extensions (failure.showFailure(false))
// and as plain functions (showFailure(failure, false)). Each one runs AppUtilsKt's code; only
// addAllNoDuplicated is new here.

/** Shows the failure's message as a toast, except for cancellations, timeouts and the like. */
fun <T : Failure> T?.showFailure(retry: Boolean = false) = AppUtilsKt.showFailure(this, retry)

@JvmName("showFailureOf")
fun <T : Failure> showFailure(failure: T?, retry: Boolean = false) = AppUtilsKt.showFailure(failure, retry)

/** Shows a non-blank message as a toast; [retry] keeps it up longer. */
fun String?.showToast(retry: Boolean = false) = AppUtilsKt.showToast(this, retry)

@JvmName("showToastOf")
fun showToast(msg: String?, retry: Boolean = false) = AppUtilsKt.showToast(msg, retry)

/** Shows the string resource [resId] as a toast (see showToast). */
fun showToastRes(resId: Int, retry: Boolean = false) =
    AppUtilsKt.showToast(com.blankj.utilcode.util.Utils.getApp().getString(resId), retry)

/** Shows the string resource as a toast; null or 0 shows nothing. */
fun Int?.showResToast() = AppUtilsKt.showResToast(this)

@JvmName("showResToastOf")
fun showResToast(resId: Int?) = AppUtilsKt.showResToast(resId)

/**
 * Appends the [items] whose key is not in the list yet (nor earlier in [items]), keeping the
 * order: paging that returns an item again does not show it twice.
 */
fun <T> MutableList<T>.addAllNoDuplicated(items: Collection<T>, key: T.() -> Any?) {
    val keys = HashSet<Any?>(size + items.size)
    for (item in this) {
        keys.add(item.key())
    }
    for (item in items) {
        if (keys.add(item.key())) {
            add(item)
        }
    }
}

@JvmName("addAllNoDuplicatedTo")
fun <T> addAllNoDuplicated(list: MutableList<T>, items: Collection<T>, key: T.() -> Any?) =
    list.addAllNoDuplicated(items, key)

/** A LiveData of [combiner] applied to the latest values of both sources. */
@Suppress("UNCHECKED_CAST")
fun <A, B, R> LiveData<A>.combineLiveData(other: LiveData<B>, combiner: (A?, B?) -> R): MediatorLiveData<R> =
    AppUtilsKt.combineLiveData(this, other, combiner) as MediatorLiveData<R>

@JvmName("combineLiveDataOf")
fun <A, B, R> combineLiveData(first: LiveData<A>, second: LiveData<B>, combiner: (A?, B?) -> R): MediatorLiveData<R> =
    first.combineLiveData(second, combiner)

/** Replaces the items whose key comes again in [elements] and appends the new ones. */
fun <T> ArrayList<T>.mergeByKey(elements: List<T>, key: (T) -> Any?) = AppUtilsKt.mergeByKey(this, elements, key)

@JvmName("mergeByKeyInto")
fun <T> mergeByKey(list: ArrayList<T>, elements: List<T>, key: (T) -> Any?) = AppUtilsKt.mergeByKey(list, elements, key)

/** The value under [key], or null when the map has no such key. */
fun <K, V> Map<K, V>.getOrNull(key: K): V? = AppUtilsKt.getOrNull(this, key)

/** Two digits for clock display: 7 gives "07", 0 or less "00". */
fun Int.twoDigits(): String = AppUtilsKt.twoDigits(this)

fun LayoutInflater.inflateAttached(layoutId: Int, parent: ViewGroup?): View =
    AppUtilsKt.inflateAttached(layoutId, this, parent)

fun inflateDetached(layoutId: Int, inflater: LayoutInflater, parent: ViewGroup?): View =
    AppUtilsKt.inflateDetached(layoutId, inflater, parent)

/** The MD5 of [text] as lower-case hex. */
fun md5(text: String): String = AppUtilsKt.md5(text)
