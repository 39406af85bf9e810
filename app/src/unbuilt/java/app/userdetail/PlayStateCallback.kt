/*
 * Switches the page's play button between pause and play icons as voice playback starts, stops or
 * fails. Each update is posted through launchOnMain, and it is skipped when the page has no view.
 */
package app.userdetail

import android.widget.ImageView
import android.widget.LinearLayout
import app.permission.AppUiUtils
import app.voice.VoicePlayer.VoicePlayerListener
import scope.task.launchOnMain
import e2.UserPage
import cn.jalvatra.android.R

// 语音播放状态回调
class PlayStateCallback(val layout:LinearLayout,val page: UserPage) : VoicePlayerListener{
    override fun onStarted() {
        launchOnMain(page) {
            val view = page.view?.findViewById<ImageView>(R.id.playButton)
            if (view != null) {
                view.setImageResource(R.drawable.ic_pause)
            }
        }
    }
    /**
     * Finishing playback leaves the icon unchanged; only stop and onError reset it to play.
     */
    override fun onDone() {}
    override fun stop() {
        launchOnMain(page) {
            val view = page.view?.findViewById<ImageView>(R.id.playButton)
            if (view != null) {
                view.setImageResource(R.drawable.ic_play)
            }
        }
    }
    /**
     * The toast takes the layout's context, which a view always has, so it still shows when the
     * page view is gone and the icon reset is skipped.
     */
    override fun onError() {
        val userPage = page
        val layoutView = layout
        launchOnMain(userPage) {
            AppUiUtils.showToast(layoutView.context, "播放失败")
            val view = userPage.view?.findViewById<ImageView>(R.id.playButton)
            if (view != null) {
                view.setImageResource(R.drawable.ic_play)
            }
        }
    }
}
