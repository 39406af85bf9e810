/*
 * Shows a countdown on the hang-off view once per second while a call waits to connect. It hides
 * the view and stops as soon as the connection is handled, the remaining time reaches zero, or the
 * seconds from CallHelper.elapsedSeconds reach the host's lazyConnectedFlag value. The loop runs
 * on the caller's coroutine and ends on cancellation through ensureActive and delay.
 */
package app.call.ui2

import cn.jalvatra.android.R
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

class CallHangOffCountdown(
    private val host: TTCallUI,
    private val startTime: Long,
    private val hangOffView: View?,
    private val countdownText: TextView?,
) {
    suspend fun run(scope: CoroutineScope) {
        val ui = host
        while (true) {
            val elapsed = CallHelper.elapsedSeconds(
                ui.message.content.call.roomId,
                startTime,
            )
            val monitor = ui.lazyConnectedFlag
            // The countdown continues only while fewer seconds have elapsed than the flag value;
            // any other case hides the view and exits.
            if (elapsed - monitor.value.toInt() < 0) {
                scope.ensureActive()
                if (ui.connectedHandled) {
                    hangOffView?.visibility = View.GONE
                    break
                }
                // Remaining seconds are counted from the message's sendTime, not from startTime.
                // With a flag of 30 and a message sent 12 seconds ago, the text shows 18.
                val remaining = monitor.value.toInt() -
                    (System.currentTimeMillis() / 1000 - ui.message.sendTime).toInt()
                if (remaining <= 0) {
                    hangOffView?.visibility = View.GONE
                    break
                }
                hangOffView?.visibility = View.VISIBLE
                countdownText?.setText(ui.getString(R.string.callcencle, remaining))
                delay(1000)
            } else {
                hangOffView?.visibility = View.GONE
                break
            }
        }
    }
}
