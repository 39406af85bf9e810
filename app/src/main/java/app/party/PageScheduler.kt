package app.party

import scope.task.CoroutineScopes
import scope.task.TaskHandle

/**
 * Schedules a page's delayed actions (the party message list's first scroll to the bottom) as
 * tasks of the page: they run on the main thread after the delay, end with the page, and the
 * returned handle cancels them before they run.
 */
class PageScheduler(private val host: CoroutineScopes) {

    fun postDelayed(delayMillis: Long, action: () -> Any?): TaskHandle =
        host.runDelayed(delayMillis) { action() }
}
