package match.quickbutton

import cn.jalvatra.android.widget.danmu.DanmuLayout

/*
 * The danmu layout's scroll controls under the names this package's pages use: scrolling is
 * whether the layout may run its draw loop (canStart); starting runs tryStart, stopping stopThread.
 */

var DanmuLayout.isScrolling: Boolean
    get() = canStart
    set(value) {
        canStart = value
    }

fun DanmuLayout.startLoop() = tryStart()

fun DanmuLayout.stopLoop() = stopThread()

/** Whether danmu already shown are cleared when the queue starts over. */
var DanmuLayout.clearHasPlayedDanum: Boolean
    get() = clearHasPlayed
    set(value) = setClearHasPlayedDanum(value)
