package app.notification.page

import kotlin.coroutines.Continuation
import scope.task.LaunchScope

/** The notifications screen, under the name its link task knows it by. */
typealias NotificationPage = NoticeFragment

/**
 * The task the notifications screen launches when a link in a notice is tapped: opens [goto] as
 * [NotificationPageCoroutine] does. Java callers build it with a trailing (unused) completion.
 */
class NotificationPageCoroutine(
    private val goto: String,
    private val notifyPage: NotificationPage,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) = NotificationPageCoroutine(goto, notifyPage)
}
