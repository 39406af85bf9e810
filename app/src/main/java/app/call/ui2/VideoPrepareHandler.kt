/*
 * Creates a player callback for when a video is prepared. It marks videoPlaying, sets the player
 * settings as prepared and calls their onReady. If that throws, it queues a gsy_prepare_err report
 * with the URL.
 */
package app.call.ui2

import android.util.Log
import analytics.Analytics
import player.PlayerManager
import scope.task.launchDelayed
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

fun TTCallUI.videoPrepareHandler(): GSYSampleCallBack =
    object : GSYSampleCallBack() {
        override fun onPrepared(url: String?, vararg objects: Any?) {
            if (com.google.gson.internal.g_2.b) {
                Log.d(logTag, "video onPrepared")
            }
            // This is set before the try block, so videoPlaying stays true even when the settings
            // update fails.
            videoPlaying.set(true)
            try {
                PlayerManager.getSettings().apply {
                    prepared = true
                    callback?.onReady(true)
                }
            } catch (e: Exception) {
                this@videoPrepareHandler.launchDelayed(0) {
                    Analytics.realtimeEventOptUID("gsy_prepare_err") {
                        put("video_url", url ?: "")
                    }
                }
            }
        }
    }
