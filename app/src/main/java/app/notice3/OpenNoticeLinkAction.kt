package app.notice3

import app.route.dispatchRoute
import cn.jalvatra.android.MainActivity
import kotlin.coroutines.Continuation
import scope.task.LaunchScope

/**
 * 跳转到通知链接对应的页面
 */
class OpenNoticeLinkAction(
    private val url: String,
    private val page: NoticePage
) : suspend (LaunchScope) -> Unit {

    /** The form Java callers build to launch on the page (the last argument is the unused completion). */
    constructor(url: String, page: NoticePage, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(url, page)

    /** Run as a task launched on the page. */
    override suspend fun invoke(scope: LaunchScope) = invoke()

    suspend operator fun invoke() {
        // The activity is passed only when it is a MainActivity, otherwise null.
        dispatchRoute(
            url,
            page.router,
            page.activity as? MainActivity
        )
    }
}
