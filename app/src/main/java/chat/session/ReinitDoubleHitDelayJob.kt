/*
 * Keeps at most one pending reset job on the controller, so each call shows the double-hit state
 * and pushes its reset back.
 */
package chat.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReinitDoubleHitDelayJob(
    private val controller: GiftDoubleHitController
) {
    // Restarts the 5 second window after which the double-hit state is reset
    fun invoke( session_cs: CoroutineScope ) {
        // Cancelling first stops an older job from hiding the view in the middle of a combo.
        controller.delayJob?.cancel()
        controller.delayJob = null
        controller.delayJob = session_cs.launch {
            controller.onVisibilityChanged?.invoke(true)
            delay(5000)
            controller.onVisibilityChanged?.invoke(false)
            controller.repeatCount = 0
            controller.currentGift = null
            controller.delayJob?.cancel()
        }
    }
}
