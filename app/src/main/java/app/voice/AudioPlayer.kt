package app.voice

/** The voice player under the name the user page stops it by (see [VoicePlayer]). */
object AudioPlayer {
    /** Stops the voice playing and frees the player (VoicePlayer.release). */
    @JvmStatic
    fun release() = VoicePlayer.release()
}
