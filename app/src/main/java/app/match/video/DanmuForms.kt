package app.match.video

import cn.jalvatra.android.widget.danmu.DanmuLayout

/*
 * The danmu layout's scroll controls under the names this package's pages use: scrolling is
 * whether the layout may run its draw loop (canStart); starting runs tryStart, stopping stopThread.
 */

var DanmuLayout.scrolling: Boolean
    get() = canStart
    set(value) {
        canStart = value
    }

fun DanmuLayout.scroll() = tryStart()

fun DanmuLayout.printLog(message: String) = log(message)

/** Whether danmu already shown are cleared when the queue starts over. */
var DanmuLayout.clearHasPlayedDanum: Boolean
    get() = clearHasPlayed
    set(value) = setClearHasPlayedDanum(value)
