/*
 * Sends a realtime gsy_play_err analytics event that carries the failed video URL.
 */
package app.call.ui2

import analytics.Analytics

internal suspend fun TTCallUI.playErrorReport(url: String) {
    Analytics.realtimeEventOptUID("gsy_play_err") {
        put("video_url", url)
    }
}
