package rtc;

import media.AudioRoute;
import media.CameraSource;
import media.VideoContainer;

import pb.chat.ChatMessage;

import pub.fury.im.call.service.RtcFGService;

/**
 * One voice/video call's media engine: set up for a call message, joined to its room, and the
 * local/remote audio and video controlled through it. im.agora.AgoraEngine is the Agora one.
 */
public interface CallEngine {
    /**
     * Creates the engine for the call; the other calls do nothing before it.
     */
    void initEngine(RtcFGService rtcFGService, ChatMessage chatMessage);

    /**
     * The service receives the engine's events from now on.
     */
    void setListener(RtcFGService rtcFGService);

    void joinChannel(ChatMessage chatMessage);

    void leaveRoom(ChatMessage chatMessage);

    void setAudioRoute(AudioRoute audioRoute);

    void switchCamera(CameraSource cameraSource);

    void setupLocalView(VideoContainer videoContainer, boolean mediaOverlay);

    void setupRemoteView(String userId, VideoContainer videoContainer, boolean mediaOverlay);

    /**
     * Detaches the remote user's video from any view.
     */
    void setRemoteVideo(String userId);

    void muteLocalVideo(boolean mute);

    void muteLocalAudio(boolean mute);

    void stopLocalPreview();

    // The names the call page and CallService use for the calls above.

    /** Shows the local camera in the view's local slot; overlay puts it above the peer's view. */
    default void setVideoContainer(VideoContainer videoContainer, boolean mediaOverlay) {
        setupLocalView(videoContainer, mediaOverlay);
    }

    /** Shows the peer's video in the view's remote slot. */
    default void setRemoteVideoMuted(String userId, VideoContainer videoContainer, boolean mediaOverlay) {
        setupRemoteView(userId, videoContainer, mediaOverlay);
    }

    default void removeVideoView(String userId) {
        setRemoteVideo(userId);
    }

    default void setCameraFacing(CameraSource cameraSource) {
        switchCamera(cameraSource);
    }

    default void stop() {
        stopLocalPreview();
    }

    default void muteVideo(boolean mute) {
        muteLocalVideo(mute);
    }

    default void muteVoice(boolean mute) {
        muteLocalAudio(mute);
    }

    /** Stops the local camera when the call page lets go of its views. */
    default void release() {
        stopLocalPreview();
    }

    /** Takes the user's video off any view. */
    default void removeUser(String userId) {
        setRemoteVideo(userId);
    }
}
