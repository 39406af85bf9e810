package app.player

import playback.PlayCallback

/**
 * The process-wide player settings as the video background preview (VideoSelectPreview) reads
 * them: a view onto [player.PlayerSettings], the one state the app's video players share
 * ([autoStart] is its autoPlay, [playCallback] its callback).
 */
class PlayerSettings internal constructor(private val shared: player.PlayerSettings) {

    /** Whether the last start was automatic (no tap started it). */
    var autoStart: Boolean
        get() = shared.autoPlay
        set(value) {
            shared.autoPlay = value
        }

    /** Who is told when a video starts or is ready; null when nobody listens. */
    var playCallback: PlayCallback?
        get() = shared.callback
        set(value) {
            shared.callback = value
        }

    companion object {
        /**
         * The render view class players set up from now on draw into (a process-wide setting,
         * like GSYVideoType's render type); null until a screen chooses one.
         */
        @JvmStatic
        var rendererClass: Class<*>? = null
    }
}
