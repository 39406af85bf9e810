/*
 * Runs the list view's broadcast loop as a child coroutine and stores its Job in listView.job.
 * Each pass runs a clone of the animator and waits for the entry animation. It then takes the
 * adapter's next counter and calls noticeBlock once per remaining step, waiting durationOut before
 * each call. The loop ends through onNoDataBlock when the items are empty or no counter is left.
 */
package app.broadcast

import cn.jalvatra.android.widget.broadcast.ListView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Launches the broadcast loop and keeps its job on the list view
class TimeLoopJob(private val listView: ListView) : Function2<Any?, Any?, Any?> {

    /** The form ListView.start runs the loop in: `withContext(Main, TimeLoopJob(this, null))`. */
    constructor(listView: ListView, completion: Continuation<*>?) : this(listView)

    /** Runs [invoke] on the scope and continuation withContext hands over. */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Wraps the extension invoke so it can start directly on the continuation that withContext
        // supplies.
        val block: suspend CoroutineScope.() -> Unit = { invoke() }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(scope as CoroutineScope, completion as Continuation<Unit>)
    }

    suspend operator fun CoroutineScope.invoke() {
        listView.job = launch {
            // Without an adapter the job ends at once and no callback runs.
            val adapter = listView.adapter ?: return@launch
            while (true) {

                // A null provider or a null list counts as size 0, so the loop reports no data and
                // stops.
                val size = adapter.itemsProvider?.invoke()?.size ?: 0
                if (size <= 0) {
                    listView.onNoDataBlock?.invoke()
                    break
                }
                //实际执行动作
                listView.animator?.clone()?.start()
                // Waits for the entry animation plus 20 ms before taking the next counter.
                delay(listView.durationIn + 20)
                val nextCounter = adapter.nextCounter()
                if (nextCounter == null) {
                    // Highlights the child at currentIndex before reporting that no data is left.
                    adapter.highlight(listView.getChildAt(listView.currentIndex))
                    listView.onNoDataBlock?.invoke()
                    break
                }

                // Runs remaining + 1 times. For example, remaining 2 calls noticeBlock with 2, 1
                // and 0. ensureActive lets a cancelled job stop between steps.
                while (nextCounter.remaining >= 0) {
                    ensureActive()
                    delay(listView.durationOut)
                    listView.noticeBlock?.invoke(nextCounter)
                    nextCounter.remaining--
                }
            }
        }
    }
}
