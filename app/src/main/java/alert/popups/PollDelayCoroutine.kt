/*
 * Calls withContext on Dispatchers.Main with Poll(null) only when delayMillis is positive; a zero
 * or negative delay returns at once.
 */
package alert.popups

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PollDelayCoroutine(private val delayMillis: Long) {
    suspend fun CoroutineScope.invoke() {
        if (delayMillis > 0) {
            // 切换到主线程执行
            withContext(Dispatchers.Main, Poll(null))
        }
    }
}
