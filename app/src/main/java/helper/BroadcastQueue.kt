package helper

import led.LedBroadcastItem

/**
 * LED broadcasts received over TCP, oldest first. MainActivity keeps at most 30: when full it drops
 * the first before adding.
 */
object BroadcastQueue {
    val items: MutableList<LedBroadcastItem> = ArrayList()
}
