/*
 * After a half-second pause, starts one visible video unless the player already has a play
 * position; an unfinished layout defers this to a layout listener.
 */
package app.videolist

import androidx.core.view.ViewCompat
import com.airbnb.epoxy.EpoxyRecyclerView
import kotlinx.coroutines.delay
import com.shuyu.gsyvideoplayer.GSYVideoManager

suspend fun VideoListFragment.waitLayoutFinishAndFindOneToPlay() {
    delay(500)
    // 当前已有播放中的项则不处理
    if (GSYVideoManager.instance().playPosition >= 0) {
        return
    }
    configureRecyclerView { recyclerView -> with(recyclerView as EpoxyRecyclerView) {
        // 布局完成后再查找可播放的项
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            VideoListFragment.playRandomVisibleVideo(this@waitLayoutFinishAndFindOneToPlay, this)
        } else {
            // Defers the choice until the next layout pass, when visible items have real
            // positions.
            addOnLayoutChangeListener(LayoutChangeListener(this@waitLayoutFinishAndFindOneToPlay, this))
        }
    }
    }
}
