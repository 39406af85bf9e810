package app.voice

import android.content.Context

/**
 * The Kotlin form of [VoicePlayer.playRemoteUrl] (reached as `VoicePlayer.playRemoteUrl(...)`, with
 * the argument names Kotlin callers use): downloads [voiceUrl] and plays it for [uniqueId] on the
 * cached thread pool; [listener] hears start, end and failure.
 */
class RemoteUrlPlayer {
    operator fun invoke(
        activity: Context,
        uniqueId: String,
        voiceUrl: String,
        listener: VoicePlayer.VoicePlayerListener? = null,
    ) {
        // 0x10: a scope on the cached pool; the listener is kept (bit 8 clear).
        VoicePlayer.playRemoteUrl(activity, uniqueId, voiceUrl, listener, 0x10)
    }
}
