package app.broadcast

import led.LedBroadcastItem
import notice.PriceSettingPage

/**
 * The countdown of one LED broadcast while it stays on screen: [remaining] starts at the item's
 * lock time and TimeLoopJob lowers it once a second; [lockSeconds] is the value last shown.
 */
class BroadcastNotice(
    @JvmField val item: LedBroadcastItem,
    @JvmField val position: Int,
) : PriceSettingPage(item.lockTime) {

    @JvmField
    var lockSeconds: Int = item.lockTime

    override var remaining: Int = item.lockTime
        set(value) {
            field = value
            lockSeconds = maxOf(value, 0)
        }
}
