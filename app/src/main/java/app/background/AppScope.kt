package app.background

import app.coroutine.CoroutineHelper
import kotlinx.coroutines.Job

/**
 * Work that must outlive the page that starts it (e.g. clearing the unread count on leaving a
 * chat) runs on the process-wide scope of [CoroutineHelper].
 */
object AppScope {
    @JvmStatic
    fun launch(block: suspend () -> Unit): Job = CoroutineHelper.launch { block() }
}
