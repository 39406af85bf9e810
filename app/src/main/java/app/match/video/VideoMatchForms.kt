package app.match.video

import android.view.animation.LinearInterpolator
import app.route.AppUIConfig
import cn.jalvatra.android.widget.ScrollLoopView
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

/** How many times the video match page was opened in this process (it counts in onCreate). */
private val videoMatchOpenCount = AtomicInteger(0)

/** The open count up to which AppUIConfig.firstRun stays true for the video match page. */
private val videoMatchOpenLimit = AtomicInteger(3)

val AppUIConfig.openCount: AtomicInteger
    get() = videoMatchOpenCount

val AppUIConfig.openLimit: AtomicInteger
    get() = videoMatchOpenLimit

/** Leaves the page, handing [result] to the page that opened it. */
fun VideoMatchPage.onBackPress(result: Any?) = publishResult(result)

/** The loop that moves the view on, one child per scrollOneItemDuration; null when stopped. */
var ScrollLoopView.scrollJob: Job?
    get() = listener
    set(value) {
        listener = value
    }

/**
 * Scrolls the children round and round: each pass animates one step (one child's width) and the
 * next pass starts from the following child, wrapping before the last one (the last child repeats
 * the first, so the wrap does not show). Does nothing while a loop is running.
 */
fun ScrollLoopView.startScroll() {
    if (scrollJob?.isActive == true) return
    scrollJob = MainScope().launch {
        try {
            while (isActive) {
                val steps = if (childCount > 1) childCount - 1 else 1
                scrollProgress %= steps
                scrollAnimator.interpolator = LinearInterpolator()
                scrollAnimator.duration = scrollOneItemDuration
                scrollAnimator.start()
                delay(scrollOneItemDuration)
                scrollProgress++
            }
        } finally {
            scrollAnimator.cancel()
        }
    }
}
