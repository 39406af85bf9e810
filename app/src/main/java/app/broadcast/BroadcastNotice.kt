package app.broadcast

import led.LedBroadcastItem

/**
 * A broadcast on screen in the Local page's broadcast list, with the seconds it stays locked
 * there: the list's loop counts [remaining] down once a second and shows [lockSeconds].
 */
class BroadcastNotice(val item: LedBroadcastItem, lockSeconds: Int) {
    /** Seconds left on screen. */
    @JvmField
    var lockSeconds: Int = lockSeconds

    /** The same count, as the list's loop decrements it. */
    var remaining: Int
        get() = lockSeconds
        set(value) {
            lockSeconds = value
        }
}
