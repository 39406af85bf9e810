package app.local

import helper.BroadcastQueue
import led.LedBroadcastItem

/** The broadcasts the Local page's list shows: those received so far (BroadcastQueue), oldest first. */
object HostHelloSuspend : () -> List<LedBroadcastItem> {
    override fun invoke(): List<LedBroadcastItem> = BroadcastQueue.items.toList()
}
