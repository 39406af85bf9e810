package lorsafen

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

fun DanmuLayout.stopScrollAnimation() = stopThread()

/**
 * EasyLocation.getLocation as the voice match page calls it: the location callback third and the
 * usual default mask last (the rationale step is left to EasyLocation).
 */
@Suppress("UNUSED_PARAMETER")
fun location.EasyLocation.locateTimeout(
    context: android.content.Context,
    reason: String,
    onLocation: (android.location.Location?) -> Unit,
    mask: Int
) = getLocation(context, reason, null, onLocation)
