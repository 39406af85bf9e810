package call

import media.AudioRoute
import media.CameraSource

/**
 * The stages of one call as the call screens show them. [code] is the number the service's
 * updateRtcState/exitRoom take: 1 ringing (invite shown), 2 connecting after the answer,
 * 3 connected, 4 ended, 5 timed out.
 */
enum class CallStatus(val code: Int) {
    ACCEPTED(1),
    DIALING(2),
    CONNECT(3),
    DISCONNECT(4),
    TIMEOUT(5);

    companion object {
        /** The service's names for the stages. */
        @JvmField val CONNECTING = DIALING
        @JvmField val CONNECTED = CONNECT

        @JvmStatic
        fun of(code: Int): CallStatus = values().firstOrNull { it.code == code }
            ?: throw IllegalArgumentException("unknown call status $code")
    }
}

/**
 * Which video fills the screen: [Face] keeps the local camera in the small card and the peer in
 * the big frame, [Swapped] the other way round. [code] is 1 and 2.
 */
enum class VideoOutput(val code: Int) {
    Face(1),
    Swapped(2);

    /** The other layout, as a tap on the small card switches to. */
    fun toggled(): VideoOutput = if (this == Face) Swapped else Face

    companion object {
        @JvmStatic
        fun of(code: Int): VideoOutput = values().firstOrNull { it.code == code }
            ?: throw IllegalArgumentException("unknown video output $code")
    }
}

/** Camera, audio route and screen layout of the call. */
data class MediaState(
    val videoCamera: CameraSource = CameraSource.Front,
    val audioRoute: AudioRoute = AudioRoute.Earpiece,
    val videoOutput: VideoOutput = VideoOutput.Face,
)

/** The call's stage and, once connected, when it connected ([mark], epoch millis; 0 before). */
data class CallStatusRecord(
    val mode: CallStatus = CallStatus.ACCEPTED,
    val mark: Long = 0L,
)

/** Whether one side's camera ([video]) and microphone ([voice]) are muted. */
data class MuteState(
    val video: Boolean = false,
    val voice: Boolean = false,
)

/**
 * Everything a call view renders: media setup, stage, and the mute state of both sides. The call
 * service holds the current one and hands each new copy to the attached view.
 */
data class CallState(
    val media: MediaState = MediaState(),
    val callStatus: CallStatusRecord = CallStatusRecord(),
    val localMute: MuteState = MuteState(),
    val remoteMute: MuteState = MuteState(),
) {
    /**
     * True while the local camera sits in the small card (Face): its render view then goes on top
     * of the peer's (media overlay), and the peer's view underneath.
     */
    val isEnableVideo: Boolean get() = media.videoOutput == VideoOutput.Face

    fun isLocalVideoMain(): Boolean = isEnableVideo

    fun isCallStatusConnected(): Boolean = callStatus.mode == CallStatus.CONNECT

    /** The same check under the name the call page's click handlers use. */
    fun isConnected(): Boolean = isCallStatusConnected()

    companion object {
        /** The state a new call starts in: speaker for video calls, earpiece for voice calls. */
        @JvmStatic
        fun initial(camera: CameraSource, route: AudioRoute): CallState =
            CallState(media = MediaState(videoCamera = camera, audioRoute = route))
    }
}
