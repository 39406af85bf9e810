package app.assistant

import android.app.Activity
import app.voice.VoicePlayer

/**
 * The shared voice player as the assistant's edit pages call it (named arguments): plays an item's
 * recorded voice through [VoicePlayer] with no listener, on its pooled scope (mask 0x18), and
 * releases it when the page goes away.
 */
object ItemVoicePlayer {

    /** Downloads and plays [voiceUrl]; [uniqueId] keys the cached file (the user id). */
    fun playRemoteUrl(activity: Activity, uniqueId: String, voiceUrl: String) {
        VoicePlayer.playRemoteUrl(activity, uniqueId, voiceUrl, null, 0x18)
    }

    /** Stops what is playing and frees the player. */
    fun release() {
        VoicePlayer.release()
    }
}
