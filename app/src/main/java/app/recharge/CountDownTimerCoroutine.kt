/*
 * Counts down from totalSeconds on MobileFeeDialog's tvCountDown label, updating once a second.
 * When it reaches zero it hides the label, cancels and clears the dialog's countdownJob, and
 * publishes a null result. It stops early without publishing if the dialog's view is gone.
 */
package app.recharge

import android.view.View
import android.widget.TextView
import cn.jalvatra.android.R
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class CountDownTimerCoroutine(private val totalSeconds: Int, private val modal: MobileFeeDialog) : Function2<Any?, Any?, Any?> {
    /** The form MobileFeeDialog starts it in, as a launch block (the continuation comes from the launch). */
    constructor(totalSeconds: Int, modal: MobileFeeDialog, continuation: Continuation<*>?) : this(totalSeconds, modal)

    /** Runs [run] as the launch block: the launch's scope (unused) and its continuation. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend () -> Unit = { run() }
        // The suspend block is invoked directly with the launch's continuation, so run executes
        // inside that coroutine.
        return (block as Function1<Continuation<Unit>, Any?>).invoke(continuation as Continuation<Unit>)
    }

    suspend fun run() {
        var remaining = totalSeconds
        while (remaining > 0) {
            val v = modal.view?.findViewById<TextView>(R.id.tvCountDown)
            // Once the dialog's view is destroyed, the loop returns quietly, with no result
            // published.
            if (modal.view == null) {
                return
            }
            v?.visibility = View.VISIBLE
            // Example: 3725 seconds gives 62 minutes and 1 hour, shown as "01:02:05".
            val minutes = remaining / 60
            val hours   = minutes / 60
            val hh      = String.format("%02d", hours)
            val mm      = String.format("%02d", minutes % 60)
            val ss      = String.format("%02d", remaining % 60)
            v?.text  = "限时: -$hh:$mm:$ss"
            delay(1000L)
            remaining--
        }
        // This runs only after the full countdown; it ends the job and reports a null result.
        modal.view?.findViewById<TextView>(R.id.tvCountDown)?.visibility = View.GONE
        modal.countdownJob?.cancel()
        modal.countdownJob = null
        modal.publishResult(null)
    }
}
