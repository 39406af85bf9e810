package app.upgrade

import pelvoza.ScopedFragment

/**
 * Runs the page's delayed tasks (e.g. SplashPage's StopImServiceAction) on the main thread, as
 * tasks of the page: a task still waiting when the page is destroyed never runs.
 */
class SplashTaskHandler(private val page: ScopedFragment) {
    fun postDelayed(delayMillis: Long, task: () -> Any?) {
        page.postDelayed(delayMillis) { task() }
    }
}

/** The splash page's task handler. */
val SplashPage.taskHandler: SplashTaskHandler
    get() = SplashTaskHandler(this)
