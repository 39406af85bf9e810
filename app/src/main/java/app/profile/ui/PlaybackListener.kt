/*
 * Voice-player listener that keeps the profile's play button icon in step with playback. Start
 * shows the stop icon, while stop and error restore the play icon, and an error also shows a
 * toast. Each view update goes through CoroutineScopes.runOnUi with the fragment, and a missing
 * button is skipped.
 */
package app.profile.ui

import cn.jalvatra.android.R

import android.widget.ImageView
import android.widget.LinearLayout
import app.permission.AppUiUtils
import app.voice.VoicePlayer
import scope.task.CoroutineScopes

class PlaybackListener(
    private val container: LinearLayout,
    private val fragment: UserPageFragment
) : VoicePlayer.VoicePlayerListener {
    override fun onStarted() {
        CoroutineScopes.runOnUi(fragment) {
            val resId = R.drawable.icon_stop
            val playButton: ImageView? =
                fragment.findViewByIdCached(fragment, R.id.playMusic)
            if (playButton != null) {
                playButton.setImageResource(resId)
            }
        }

    }

    /**
     * Completion changes nothing here; the icon is reset only through stop or onError.
     */
    override fun onDone() {
    }

    override fun stop() {
        CoroutineScopes.runOnUi(fragment) {
            val resId = R.drawable.icon_play
            val playButton: ImageView? =
                fragment.findViewByIdCached(fragment, R.id.playMusic)
            if (playButton != null) {
                playButton.setImageResource(resId)
            }
        }

    }
    override fun onError() {
        CoroutineScopes.runOnUi(fragment) {
            // The toast uses the container's context, not the fragment's.
            AppUiUtils.showToast(container.context,"播放失败")
            val resId = R.drawable.icon_play
            val playButton: ImageView? =
                fragment.findViewByIdCached(fragment, R.id.playMusic)
            if (playButton != null) {
                playButton.setImageResource(resId)
            }
        }

    }
}
