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
}
