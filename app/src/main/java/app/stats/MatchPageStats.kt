package app.stats

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * How often the voice match page (lorsafen.LorsaFenPage) was opened in this process, and whether
 * that count has reached [openThreshold].
 */
object MatchPageStats {
    /** Page opens so far; the page adds one in onCreate. */
    val openCount = AtomicInteger(0)

    /** The open count from which [thresholdReached] holds. */
    val openThreshold = AtomicInteger(3)

    /** openCount >= openThreshold, as the page last computed it. */
    val thresholdReached = AtomicBoolean(false)
}
