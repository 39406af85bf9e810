package app.notice2

import alert.popups.tryGetNeedShowPopUps
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * On an Inbox push: fetches the inbox pop-ups and hands them to the pop-up controller.
 * [completion] is the slot the caller fills with null; the coroutine is run by launch.
 */
class NoticePushStep4(private val completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.tryGetNeedShowPopUps()
    }
}
