package cn.jalvatra.android.widget

import kotlinx.coroutines.delay
import lorsafen.ListDataFlow
import kotlin.random.Random

/**
 * One turn of a bubble in LorsaFenSquare.runLoop: asks this flow for the next user, waits 2–5 s,
 * shows the user in [item] (a null user leaves the bubble as it was), then waits 1–2 s before the
 * bubble goes back into the rotation.
 */
suspend fun ListDataFlow.bind(item: LorsaFenItemView) {
    val user = invoke()
    delay(Random.nextLong(2L, 6L) * 1000L)
    user?.let { item.showUser(it) }
    delay(Random.nextLong(1L, 3L) * 1000L)
}
