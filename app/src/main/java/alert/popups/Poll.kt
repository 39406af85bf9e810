package alert.popups

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The step PollDelayCoroutine runs on the main thread: asks the server for the pop-ups waiting for
 * this user and queues them (tryGetNeedShowPopUps). The argument is the unused completion of the
 * compiled form.
 */
class Poll(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.tryGetNeedShowPopUps()
}
