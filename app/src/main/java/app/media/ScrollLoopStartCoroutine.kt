/*
 * Restarts the auto-scroll job of a ScrollLoopView: a still-active job is cancelled, then a new
 * one replays a clone of the view's scroll animator once per scrollOneItemDuration and counts the
 * steps in scrollProgress.
 */
package app.media

import android.view.animation.LinearInterpolator
import cn.jalvatra.android.widget.ScrollLoopView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal fun scrollLoopStart(scope: CoroutineScope, view: ScrollLoopView) {
    if (view.listener != null) {
        view.listener?.let {
            if (it.isActive) {
                it.cancel(null)
                view.listener = null
            }
        }
    }
    view.listener = scope.launch {
        while (isActive) {
            (view.scrollAnimator?.clone() ?: return@launch).let {
                it.duration = view.scrollOneItemDuration
                it.interpolator = LinearInterpolator()
                it.start()
            }
            delay(view.scrollOneItemDuration)
            ensureActive()
            // With 5 children, the fourth step takes progress to 4, which resets it to 0 and snaps
            // back to the top.
            if (++view.scrollProgress >= view.childCount - 1) {
                view.scrollProgress = 0
                view.scrollTo(0, 0)
            }
        }
    }
}
