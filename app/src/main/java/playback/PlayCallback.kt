package playback

/** Told by the app's video players when a video is started and when it is ready to show. */
interface PlayCallback {
    /** A player was started; [autoPlay] is true when no tap started it. */
    fun onPlay(autoPlay: Boolean)

    /** The playing video is prepared and shows frames. */
    fun onReady(prepared: Boolean)
}
