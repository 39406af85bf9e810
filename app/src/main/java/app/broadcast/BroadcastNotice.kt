package app.broadcast

import led.LedBroadcastItem
import notice.PriceSettingPage

/**
 * A broadcast on screen in the Local page's broadcast list, with the seconds it stays locked
 * there: the list's loop counts [remaining] down once a second and shows [lockSeconds] (it hands
 * the notice on as the countdown, notice.PriceSettingPage, its notice block takes).
 */
class BroadcastNotice(val item: LedBroadcastItem, lockSeconds: Int) : PriceSettingPage(lockSeconds) {
    /** Seconds left on screen. */
    @JvmField
    var lockSeconds: Int = lockSeconds

    /** The same count, as the list's loop decrements it. */
    override var remaining: Int
        get() = lockSeconds
        set(value) {
            lockSeconds = value
        }
}
