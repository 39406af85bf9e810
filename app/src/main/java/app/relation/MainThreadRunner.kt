package app.relation

import android.os.Handler
import android.os.Looper

/** Runs blocks on the main thread, after a delay. */
object MainThreadRunner {
    private val handler = Handler(Looper.getMainLooper())

    /** Runs [action] on the main thread [delayMillis] ms from now. */
    fun postDelayed(delayMillis: Long, action: () -> Unit) {
        handler.postDelayed({ action() }, delayMillis)
    }
}

/** The main-thread runner the relation pages post their delayed view work to. */
internal val mainThreadRunner: MainThreadRunner
    get() = MainThreadRunner
