package popup

import alert.popups.tryGetNeedShowPopUps
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles the pop-up notice count of each heartbeat: while the server holds pop-ups for the user
 * (a count above 0), it fetches them in [scope] and hands them to the pop-up queue.
 */
class PopUpNoticeHandler(private val scope: CoroutineScope) : (Long?) -> Unit {
    override fun invoke(count: Long?) {
        if (count == null || count <= 0L) return
        scope.launch { tryGetNeedShowPopUps() }
    }
}
