/*
 * Wraps the Agora RtcEngine as a CallEngine for one call at a time: initEngine creates and
 * configures the engine, joinChannel enters the room named in the call message, and the view,
 * mute, camera and audio-route methods act on it while it exists. Engine callbacks reach the
 * current CallListener through AgoraEventHandler, which reads the listener field on every event
 * via ListenerProvider. leaveRoom tears down in a fixed order and ends in leaveChannel, which
 * nulls rtcEngine and destroys the engine in the background. Nearly every engine call is
 * null-guarded, so after teardown or before init those calls do nothing, and most steps report to
 * EngineHooks.provider.onEngineAction().
 */
package im.agora;

import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.internal.g_2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScopeKt;

import hooks.EngineHooks;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import media.AudioRoute;
import media.CameraSource;
import media.VideoContainer;

import app.message.ChatMessageUtilsKt;

import pb.chat.ChatCT_Call;
import pb.chat.ChatMessage;

import pub.fury.im.call.service.RtcFGService;

import rtc.CallEngine;
import rtc.CallListener;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/* compiled from: AgoraEngine.kt */
public final class AgoraEngine implements CallEngine {
    /**
     * Agora app id passed to RtcEngine.create on each initEngine call.
     */
    public final String appId;
    /**
     * Created once per AgoraEngine and handed to every engine this instance creates, so callbacks
     * always resolve the listener through this object.
     */
    public final AgoraEventHandler handler;
    /**
     * Read by the event handler at each callback; null drops the event.
     */
    public CallListener listener;

    /**
     * Null before initEngine and after leaveChannel; every method below checks it before use.
     */
    public RtcEngine rtcEngine;

    public AgoraEngine(RtcFGService rtcFGService, String appId) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        this.appId = appId;
        // The provider holds this engine, not a listener value, so later setListener or
        // clearListener calls take effect for events already in flight.
        this.handler = new AgoraEventHandler(rtcFGService, new ListenerProvider(this));
    }

    /**
     * Must run before joinChannel and the view methods, since they skip their engine calls while
     * rtcEngine is null.
     */
    public void initEngine(RtcFGService rtcFGService, ChatMessage chatMessage) {
        try {
            EngineHooks.provider.onEngineAction();
            // The engine is stored before configuration, so if a setup call below throws,
            // rtcEngine still holds the created engine.
            RtcEngine engine = RtcEngine.create(rtcFGService, this.appId, this.handler);
            this.rtcEngine = engine;
            Intrinsics.checkNotNullExpressionValue(engine, "engine");
            engine.setChannelProfile(1);
            engine.setClientRole(1);
            engine.enableAudio();
            engine.enableLocalAudio(true);
            // Video is switched on only for video calls; audio is always enabled, so a voice call
            // starts with the camera unused.
            if (ChatMessageUtilsKt.isVideoCall(chatMessage)) {
                engine.enableVideo();
                engine.enableLocalVideo(true);
            }
            // Video calls default to the speakerphone, voice calls to the earpiece route.
            engine.setDefaultAudioRoutetoSpeakerphone(ChatMessageUtilsKt.isVideoCall(chatMessage));
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchecked, so callers see the same exception type
            // without a throws clause.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void setAudioRoute(AudioRoute audioRoute) {
        // Only AudioRoute.Speaker turns the speakerphone on; any other route, including null,
        // turns it off.
        boolean speakerOn = false;
        if (audioRoute == AudioRoute.Speaker) {
            speakerOn = true;
        }
        RtcEngine rtcEngine = this.rtcEngine;
        if (rtcEngine != null) {
            rtcEngine.setEnableSpeakerphone(speakerOn);
        }
        EngineHooks.provider.onEngineAction();
    }

    @Override
    public void switchCamera(CameraSource cameraSource) {
        RtcEngine rtcEngine = this.rtcEngine;
        if (rtcEngine != null) {
            rtcEngine.switchCamera();
        }
        EngineHooks.provider.onEngineAction();
    }

    @Override
    public void setupLocalView(VideoContainer videoContainer, boolean mediaOverlay) {
        ViewGroup group;
        // Nothing is rendered when the container or its local group is missing.
        if (!(videoContainer == null || (group = videoContainer.getLocalViewGroup()) == null)) {
            showLocalVideo(group, mediaOverlay);
        }
    }

    @Override
    public void muteLocalVideo(boolean mute) {
        EngineHooks.provider.onEngineAction();
        RtcEngine rtcEngine = this.rtcEngine;
        if (rtcEngine != null) {
            rtcEngine.muteLocalVideoStream(mute);
        }
    }

    @Override
    public void muteLocalAudio(boolean mute) {
        EngineHooks.provider.onEngineAction();
        RtcEngine rtcEngine = this.rtcEngine;
        if (rtcEngine != null) {
            rtcEngine.muteLocalAudioStream(mute);
        }
    }

    @Override
    public void stopLocalPreview() {
        RtcEngine rtcEngine = this.rtcEngine;
        if (rtcEngine != null) {
            rtcEngine.setupLocalVideo(null);
        }
        EngineHooks.provider.onEngineAction();
        RtcEngine rtcEngine2 = this.rtcEngine;
        if (rtcEngine2 != null) {
            rtcEngine2.stopPreview();
        }
        EngineHooks.provider.onEngineAction();
    }

    @Override
    public void setupRemoteView(String userId, VideoContainer videoContainer, boolean mediaOverlay) {
        ViewGroup group;
        Intrinsics.checkNotNullParameter(userId, "userId");
        if (!(videoContainer == null || (group = videoContainer.getRemoteViewGroup()) == null)) {
            // The group is cleared here because showRemoteVideo only adds a view and would
            // otherwise stack renderers.
            group.removeAllViews();
            showRemoteVideo(userId, group, mediaOverlay);
        }
    }

    @Override
    public void setRemoteVideo(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        // Non-numeric ids are ignored: for example "abc" gives null and neither the engine call
        // nor the hook runs, while "42" binds uid 42.
        Integer uid = StringsKt.toIntOrNull(userId);
        if (uid != null) {
            int intValue = uid.intValue();
            RtcEngine rtcEngine = this.rtcEngine;
            if (rtcEngine != null) {
                // A canvas with no view binds the uid without rendering it anywhere.
                rtcEngine.setupRemoteVideo(new VideoCanvas((View) null, 1, intValue));
            }
            EngineHooks.provider.onEngineAction();
        }
    }

    @Override
    public void joinChannel(ChatMessage chatMessage) {
        // The room id from the call content becomes the channel name as a string.
        String roomId = String.valueOf(chatMessage.getContent().getCall().getRoomId());
        ChatCT_Call call = chatMessage.getContent().getCall();
        String senderUserSig = call.getSenderUserSig();
        String receiverUserSig = call.getReceiverUserSig();
        // A mismatch is only logged, and only when g_2.d is set; the join goes ahead regardless.
        if (!Intrinsics.areEqual(senderUserSig, receiverUserSig) && g_2.d) {
            Log.e("OKIM/CALL/AG", "sig error, sender and receiver signatures differ", null);
        }
        // The caller joins with the sender signature and every other party with the receiver
        // signature, chosen by comparing the self user with the call initiator.
        String userSig = Intrinsics.areEqual(ChatMessageUtilsKt.getSelfUser(chatMessage), ChatMessageUtilsKt.getCallInitiator(chatMessage)) ? senderUserSig : receiverUserSig;
        String userId = String.valueOf(ChatMessageUtilsKt.getSelfUser(chatMessage).getUserId());
        RtcEngine rtcEngine = this.rtcEngine;
        // Integer.parseInt throws NumberFormatException if the self user id is not a decimal int,
        // so the join is never attempted for such ids.
        Integer result = rtcEngine != null ? Integer.valueOf(rtcEngine.joinChannel(userSig, roomId, "", Integer.parseInt(userId))) : null;
        if (g_2.d) {
            Log.e("OKIM/CALL", "join channel result : " + result, null);
        }
        // A missing engine is reported as code 1; a negative join result is passed through
        // unchanged, for example -17 reaches onError(-17, null).
        if (result == null || result.intValue() < 0) {
            CallListener callListener = this.listener;
            if (callListener != null) {
                callListener.onError(result != null ? result.intValue() : 1, null);
            }
        }
    }

    /**
     * Order matters: clearListener must run before leaveChannel, because leaveChannel nulls
     * rtcEngine and removeHandler would then be skipped; clearing the listener first also drops
     * the onLeave callback the engine may send while leaving.
     */
    @Override
    public void leaveRoom(ChatMessage chatMessage) {
        if (g_2.c) {
            Log.i("OKIM/CALL", "clean up engine && resources");
        }
        disableLocalAudio();
        if (ChatMessageUtilsKt.isVideoCall(chatMessage)) {
            disableLocalVideo();
        }
        clearListener();
        if (g_2.c) {
            Log.i("OKIM/CALL", "exit room");
        }
        leaveChannel(chatMessage);
    }

    /**
     * Reuses the group by removing its children first, then fills it with a new SurfaceView (the
     * -1 sizes are MATCH_PARENT) bound to local video before preview starts.
     */
    public void showLocalVideo(ViewGroup viewGroup, boolean mediaOverlay) {
        EngineHooks.provider.onEngineAction();
        viewGroup.removeAllViews();
        SurfaceView surfaceView = RtcEngine.CreateRendererView(viewGroup.getContext());
        // mediaOverlay decides whether this SurfaceView draws above another SurfaceView in the
        // same window, which matters when local and remote views overlap.
        surfaceView.setZOrderMediaOverlay(mediaOverlay);
        viewGroup.addView(surfaceView, -1, -1);
        RtcEngine rtcEngine = this.rtcEngine;
        if (rtcEngine != null) {
            rtcEngine.setupLocalVideo(new VideoCanvas(surfaceView));
        }
        EngineHooks.provider.onEngineAction();
        RtcEngine rtcEngine2 = this.rtcEngine;
        if (rtcEngine2 != null) {
            rtcEngine2.setLocalRenderMode(1, 0);
        }
        RtcEngine rtcEngine3 = this.rtcEngine;
        if (rtcEngine3 != null) {
            rtcEngine3.startPreview();
        }
        EngineHooks.provider.onEngineAction();
    }

    public void showRemoteVideo(String userId, ViewGroup viewGroup, boolean mediaOverlay) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        EngineHooks.provider.onEngineAction();
        SurfaceView surfaceView = RtcEngine.CreateRendererView(viewGroup.getContext());
        surfaceView.setZOrderMediaOverlay(mediaOverlay);
        viewGroup.addView(surfaceView, -1, -1);
        Integer uid = StringsKt.toIntOrNull(userId);
        // A non-numeric user id falls back to uid 0 here, unlike setRemoteVideo, which skips such
        // ids.
        int intValue = uid != null ? uid.intValue() : 0;
        RtcEngine rtcEngine = this.rtcEngine;
        if (rtcEngine != null) {
            rtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, 1, intValue));
        }
        RtcEngine rtcEngine2 = this.rtcEngine;
        if (rtcEngine2 != null) {
            rtcEngine2.setRemoteRenderMode(intValue, 1, 0);
        }
        EngineHooks.provider.onEngineAction();
    }

    public void disableLocalVideo() {
        RtcEngine rtcEngine = this.rtcEngine;
        if (rtcEngine != null) {
            rtcEngine.enableLocalVideo(false);
        }
        EngineHooks.provider.onEngineAction();
    }

    public void disableLocalAudio() {
        RtcEngine rtcEngine = this.rtcEngine;
        if (rtcEngine != null) {
            rtcEngine.enableLocalAudio(false);
        }
        EngineHooks.provider.onEngineAction();
    }

    public void leaveChannel(ChatMessage chatMessage) {
        EngineHooks.provider.onEngineAction();
        RtcEngine rtcEngine = this.rtcEngine;
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
        }
        // Cleared before destroy is queued, so every later call on this instance becomes a no-op
        // until initEngine runs again.
        this.rtcEngine = null;
        // Destroys the engine in a coroutine
        @DebugMetadata(c = "pub.fury.im.agora.AgoraEngine$leaveRoom$2", f = "AgoraEngine.kt", l = {}, m = "invokeSuspend")
        final class DestroyEngineTask extends SuspendLambda implements Function2<Object, Object, Object> {
            DestroyEngineTask(Continuation<? super DestroyEngineTask> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                try {
                    // RtcEngine.destroy is static and runs on the IO dispatcher; a failure is
                    // printed and the hook still runs in finally.
                    RtcEngine.destroy();
                } catch (Throwable e) {
                    e.printStackTrace();
                } finally {
                    EngineHooks.provider.onEngineAction();
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                return ((DestroyEngineTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new DestroyEngineTask((Continuation) completion);
            }
        }
        // Launched on a fresh CoroutineScope that nothing holds or cancels, so leaveChannel
        // returns before destruction completes.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DestroyEngineTask(null));
    }

    public void clearListener() {
        // After this, the handler's callbacks find a null listener and report nothing.
        this.listener = null;
        RtcEngine rtcEngine = this.rtcEngine;
        if (rtcEngine != null) {
            rtcEngine.removeHandler(this.handler);
        }
        EngineHooks.provider.onEngineAction();
    }

    public void setListener(RtcFGService service) {
        EngineHooks.provider.onEngineAction();
        // The service is stored as the CallListener, so it must implement that interface.
        this.listener = service;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
