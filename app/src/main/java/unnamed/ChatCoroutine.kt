package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * The chat repository's own scope: typing reports and cache syncs started from a chat page run
 * here, so they finish even when the page goes away (one failure stops no other).
 */
object ChatCoroutine {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmStatic
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = scope.launchJob(block)

    /** Starts a compiled task (a Java suspend lambda) of the chat repository. */
    @JvmStatic
    fun launch(task: Continuation<*>): Job = scope.launchJob(task)

    /** Starts a compiled task on [context] (e.g. Dispatchers.IO for storage work). */
    @JvmStatic
    fun launch(context: CoroutineContext, task: Continuation<*>): Job = scope.launchOn(context, task)
}
