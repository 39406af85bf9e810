/*
 * Loops while the TaskScheduler is running, checking how long it has been idle. Once idle passes
 * 92 s, its pendingCallback, if set, gets the idle time in ms and the loop ends.
 */
package app.tcp2

import android.util.Log
import app.ui3.ForegroundState
import com.google.gson.internal.g_2
import kotlinx.coroutines.delay

internal class FeedPlanAction(private val watchDog: TaskScheduler) {

    suspend operator fun invoke() {
        while (true) {
            if (!watchDog.running.get()){
                break
            }
            val durationMS = System.currentTimeMillis() - watchDog.lastActiveTime
            // Strictly greater: idle of 92000 ms keeps looping, and 92001 ms triggers.
            if (durationMS > 92 * 1000L) {
                (watchDog.pendingCallback as (suspend (Long) -> Unit)?)?.invoke(durationMS)
                break
            }
            if (g_2.a) {
                Log.v("NET/IM/TCP", "check feed plan, already feed ${watchDog.retryCount} times")
            }
            // Checks every 5 s in the foreground, every 20 s otherwise.
            val delayMS = if (ForegroundState.isForeground()) 5_000L else 20_000L
            delay(delayMS)
        }
    }
}
