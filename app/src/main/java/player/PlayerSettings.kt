package player

import playback.PlayCallback

/**
 * Playback state shared by the app's list and call video players: the list position now playing,
 * whether the last start was automatic, whether the video is prepared, and who is told of it.
 */
class PlayerSettings {
    /** Adapter position of the item now playing, -1 when none. */
    @JvmField
    var playingId: Int = -1

    @JvmField
    var autoPlay: Boolean = false

    @JvmField
    var prepared: Boolean = false

    @JvmField
    var callback: PlayCallback? = null
}
