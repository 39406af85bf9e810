package scope.task

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A screen or holder that runs its tasks in its own coroutine scope (see pelvoza.ScopedFragment
 * and its kin): the tasks start on the main thread and end with their host.
 */
/** The main-thread handler runOnUi posts to. */
private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

interface CoroutineScopes : CoroutineScope, pelvoza.DelayedActionHost {

    /**
     * Runs [block] on the main thread after [delayMillis], as a task of this host (it ends with the
     * host, so a block still waiting when the host goes away never runs).
     */
    override fun runDelayed(delayMillis: Long, block: () -> Unit): QueryJob = launch(this, delayMillis) { block() }

    /**
     * Starts [block] as a task of this host, in the mask form compiled Java handlers call through
     * `CoroutineScopes.DefaultImpls` (bit 1 of [mask] drops the delay, so the task starts at once).
     */
    fun launch(delayMillis: Long, block: suspend LaunchScope.() -> Unit, mask: Int): QueryJob =
        LaunchKt.launch(this, delayMillis, block, mask)

    /** The same under the compiled default-arguments name (`DefaultImpls.launch$default`) other handlers call. */
    fun `launch$default`(delayMillis: Long, block: suspend LaunchScope.() -> Unit, mask: Int): QueryJob =
        LaunchKt.launch(this, delayMillis, block, mask)

    /**
     * The forms Java code calls: the trailing int is the usual default mask (bit 1: no delay, the
     * task starts at once).
     */
    object LaunchKt {
        @JvmStatic
        fun launch(host: CoroutineScope, delayMillis: Long, block: suspend LaunchScope.() -> Unit, mask: Int): QueryJob =
            Companion.launch(host, if (mask and 1 != 0) 0L else delayMillis, block)

        @JvmStatic
        fun launch(host: CoroutineScope, block: suspend LaunchScope.() -> Unit): QueryJob =
            Companion.launch(host, 0L, block)

        /** Starts [block] at once on the main thread. */
        @JvmStatic
        fun launchOnMain(host: CoroutineScope, block: suspend LaunchScope.() -> Unit): QueryJob =
            Companion.launch(host, 0L, block)
        /** The plain-block form Java callers (RealTimePopUpToggle) hand a Function0 to: runs it at once on the main thread. */
        @JvmStatic fun launchOnMain(host: CoroutineScope, block: () -> Unit): QueryJob = Companion.launch(host, 0L) { block() }

        /** Like [launch], but the block runs on the background (Default) dispatcher. */
        @JvmStatic
        fun launchDefault(host: CoroutineScope, delayMillis: Long, block: suspend LaunchScope.() -> Unit, mask: Int): QueryJob {
            val task = QueryJob()
            val delayFor = if (mask and 1 != 0) 0L else delayMillis
            task.job = host.launch(Dispatchers.Default) {
                if (delayFor > 0) {
                    delay(delayFor)
                }
                LaunchScope(this, task).block()
            }
            return task
        }
    }

    /** [LaunchKt]'s forms under the other name Java callers use. */
    object Launcher {
        @JvmStatic
        fun launch(host: CoroutineScope, delayMillis: Long, block: suspend LaunchScope.() -> Unit, mask: Int): QueryJob =
            LaunchKt.launch(host, delayMillis, block, mask)

        /** The same under the compiled default-arguments name some Java handlers call. */
        @JvmStatic
        @JvmName("launch\$default")
        fun launchWithDefaults(host: CoroutineScope, delayMillis: Long, block: suspend LaunchScope.() -> Unit, mask: Int): QueryJob =
            LaunchKt.launch(host, delayMillis, block, mask)
    }

    companion object {

        /**
         * Starts [block] in [host]'s scope on the main thread, after [delayMillis] when it is
         * above 0. The handle cancels the task; the host's end cancels it too.
         */
        @JvmStatic
        @JvmOverloads
        fun launch(
            host: CoroutineScope,
            delayMillis: Long = 0L,
            block: suspend LaunchScope.() -> Unit
        ): QueryJob {
            val task = QueryJob()
            task.job = host.launch(Dispatchers.Main) {
                if (delayMillis > 0) {
                    delay(delayMillis)
                }
                LaunchScope(this, task).block()
            }
            return task
        }

        /** Same as [launch] without a delay. */
        @JvmStatic
        fun launchTask(host: CoroutineScope, block: suspend LaunchScope.() -> Unit): QueryJob =
            launch(host, 0L, block)

        /**
         * The mask forms (as [LaunchKt.launch]) under the names Kotlin pages call them by: bit 1 of
         * [mask] drops the delay, so the task starts at once.
         */
        @JvmStatic
        fun launch(host: CoroutineScope, delayMillis: Long, block: suspend LaunchScope.() -> Unit, mask: Int): QueryJob =
            LaunchKt.launch(host, delayMillis, block, mask)

        @JvmStatic
        fun launchTask(host: CoroutineScope, delayMillis: Long, block: suspend LaunchScope.() -> Unit, mask: Int): QueryJob =
            LaunchKt.launch(host, delayMillis, block, mask)

        /** The mask form of [launch] under the name Java handlers call it by (bit 1 drops the delay). */
        @JvmStatic
        fun launchWithDelay(host: CoroutineScope, delayMillis: Long, block: suspend LaunchScope.() -> Unit, mask: Int): QueryJob =
            LaunchKt.launch(host, delayMillis, block, mask)

        /** [LaunchKt] as a static field, the form some Java pages call its launch through. */
        @JvmField
        val launcher: LaunchKt = LaunchKt

        /** The same, under the other field name Java pages use. */
        @JvmField
        val launch: LaunchKt = LaunchKt

        /**
         * Runs [block] for [host] on the main thread: at once when called there, else posted to
         * the main looper.
         */
        @JvmStatic
        fun runOnUi(host: Any?, block: () -> Unit) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                block()
            } else {
                mainHandler.post(block)
            }
        }
    }
}
