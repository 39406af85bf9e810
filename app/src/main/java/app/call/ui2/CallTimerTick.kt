package app.call.ui2

import scope.task.QueryJob
import scope.task.launch

import app.call.formatDuration
import app.ui.base.BaseRouterActivity
import cn.jalvatra.android.features.session.call.CallFab
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Updates the elapsed-time label once per second whilst the lifecycle is active. */
class CallTimerTick(
    private val lifecycle: BaseRouterActivity,
    private val fab: CallFab,
    private val startTime: Long,
) {
    /** Starts the ticking as a task of the activity (it ends with the activity). */
    fun start(): QueryJob = lifecycle.launch { run() }

    suspend fun run() {
        while (true) {
            if (!lifecycle.isActive) {
                return
            }
            // Waits before the first update. The label is recomputed from the clock each time, so
            // a late tick does not add drift.
            delay(1000)
            fab.statusText.text = formatDuration(System.currentTimeMillis() - startTime)
        }
    }
}
