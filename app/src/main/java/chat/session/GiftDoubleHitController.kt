/*
 * Queues incoming gifts and plays them one after another through the showHideGift callback, while
 * separately counting repeats of the user's own gift for a combo display. onNewGiftCome appends to
 * the queue on the main dispatcher and starts a player job only if none is active. That job drains
 * the queue and flags a gift as a hit when its id matches the one just shown. Own gifts also
 * update repeatCount and restart a 3-second timer that hides the combo and clears the count. reset
 * cancels both jobs and clears all state.
 */
package chat.session

import cn.jalvatra.android.config.GiftSpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class GiftDoubleHitController {
    val queue = ModelCollector()
    var onGiftCountChanged: ((gift: GiftSpec, count: Int) -> Unit)? = null
    var onVisibilityChanged: ((Boolean) -> Unit)? = null
    internal var delayJob: Job? = null
    private var svgaJob: Job? = null
    internal var repeatCount = 0
    internal var currentGift: GiftSpec? = null
    private var lastShownGift: GiftSpec? = null

    var showHideGift: (suspend (show: Boolean, gift: GiftSpec?, hitted: Boolean) -> Unit)? = null
    suspend fun onNewGiftCome(gift: GiftSpec, count: Int, isMine: Boolean) {
        withContext(Dispatchers.Main) {
            queue.models.let {
                // Caps the backlog at 500 entries: the oldest entry is dropped before the new one
                // is added.
                if (it.size >= 500) it.removeAt(0)
                it.add(GiftDoubleHitModel(gift, isMine))
            }
            // A running player picks up the new entry on its next loop pass, so a second player is
            // started only when none is active.
            if (svgaJob == null || svgaJob?.isActive != true)
                launch {
                    withContext(Dispatchers.Main) {
                        svgaJob?.cancel()
                        svgaJob = null
                        svgaJob = launch {
                            // shows and takes off the queue head until the queue is empty, then hides
                            while (queue.models.size > 0) {
                                ensureActive()
                                val next = queue.models.removeFirstOrNull()?.spec ?: break
                                // The same id as the previous item counts as a repeat and is
                                // passed as hitted=true, so the shower replays the animation that
                                // is already loaded instead of loading the URL again.
                                if (next.id == lastShownGift?.id) {
                                    showHideGiftWithTimeout(true, next, true)
                                } else {
                                    lastShownGift = next
                                    showHideGiftWithTimeout(true, next, false)
                                }
                                delay(200)
                            }
                            showHideGiftWithTimeout(false, null, false)
                            lastShownGift = null
                        }
                    }
                }
            if (isMine) {
                // Example: own gift A with count 1 and then A with count 2 gives repeatCount 3,
                // and a following gift B with count 1 resets it to 1.
                if (repeatCount == 0)
                    currentGift = gift

                if (gift.id == currentGift?.id)
                    repeatCount += count
                else {
                    currentGift = gift
                    repeatCount = count
                }
                onGiftCountChanged?.invoke(gift, repeatCount)

                launch {
                    withContext(Dispatchers.Main) {
                        delayJob?.cancel()
                        // Each own gift cancels and restarts the 3000 ms timer, so the combo hides
                        // only after 3 s pass with no new own gift.
                        delayJob = launch {
                            delay(3000)
                            onVisibilityChanged?.invoke(false)
                            repeatCount = 0
                            currentGift = null
                        }
                    }
                }
                onVisibilityChanged?.invoke(true)
            }
        }
    }

    suspend fun reset() {
        delayJob?.cancel()
        svgaJob?.cancel()
        repeatCount = 0
        currentGift = null
        lastShownGift = null
        queue.models.clear()
        onVisibilityChanged?.invoke(false)
        showHideGiftWithTimeout(false, null, false)
    }

    private suspend fun showHideGiftWithTimeout(show: Boolean, gift: GiftSpec?, hitted: Boolean) {
        // A show or hide call that runs longer than 5000 ms is abandoned so that the queue keeps
        // moving.
        withTimeoutOrNull(5000) {
            showHideGift?.invoke(show, gift, hitted)
        }
    }
}
