/*
 * Handles a tap on the video container by swapping the call's video output between two codes. It
 * reads mute and video flags from the CallUI state to decide whether a swap is allowed. Then, when
 * CallService is active with a non-null RtcFGService, it writes a copied CallState holding the new
 * output back into the service and pushes that state to the service's call view.
 */
package app.call.ui;

import kotlin.jvm.functions.Function2;

import android.util.Log;
import android.view.View;

import com.google.android.material.card.MaterialCardView;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import pub.fury.im.call.service.RtcFGService;

import app.call.CallService;

import call.CallState;

import call.MediaState;

import media.VideoContainer;

import call.VideoOutput;
import kotlin.ResultKt;

@DebugMetadata(c = "pub.fury.im.scaffold.call.CallUI$setupVideoContainer$$inlined$OnClick$default$1$1", f = "CallUI.kt", l = {}, m = "invokeSuspend")
public final class VideoContainerClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallUI callUi;
    public final View denieView;

    public VideoContainerClickCoroutine(View view, Continuation continuation, CallUI callUI) {
        super(2, continuation);
        this.denieView = view;
        this.callUi = callUI;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // A fresh instance per launch keeps the same view and CallUI; the value argument is
        // ignored.
        return (Continuation<Unit>) (Continuation) new VideoContainerClickCoroutine(denieView, continuation, callUi);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((VideoContainerClickCoroutine) (Object) create((CoroutineScope) scope, (Continuation<? super Unit>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MaterialCardView materialCardView = (MaterialCardView) denieView;
        // The swap is allowed in two cases: video enabled with remote video muted, or video
        // disabled with local video muted. With video enabled and remote video not muted, nothing
        // changes.
        if ((callUi.getState().getLocalMute().getVideo() || callUi.getState().isEnableVideo()) && (callUi.getState().getRemoteMute().getVideo() || !callUi.getState().isEnableVideo())) {
            AtomicBoolean atomicBoolean = CallService.active;
            int currentOutput = callUi.getState().getMedia().getVideoOutput().getCode();
            if (currentOutput == 0) {
                throw null;
            }
            // 在两种视频输出之间切换
            int targetOutput = 2;
            if (currentOutput != 1) {
                targetOutput = 1;
            }
            if (CallService.isActive()) {
                RtcFGService rtcFGService = CallService.rtcService;
                if (rtcFGService != null) {
                    if (com.google.gson.internal.g_2.c) {
                        String it = "on user click switch video output to ".concat(VideoOutput.of(targetOutput).name());
                        if (it != null) {
                            Log.i("OKIM/CALL", it.toString());
                        }
                    }
                    CallState rtcState = rtcFGService.getRtcState();
                    // With no stored state yet, the service's default state is used as the base.
                    if (rtcState == null) {
                        rtcState = rtcFGService.createDefaultRtcState();
                    }
                    MediaState videoConfig = rtcState.getMedia();
                    // Only the video output changes; camera, audio route, call status and both
                    // mute states are copied over unchanged.
                    CallState updatedState = rtcState.copy(videoConfig.copy(videoConfig.getVideoCamera(), videoConfig.getAudioRoute(), VideoOutput.of(targetOutput)), rtcState.getCallStatus(), rtcState.getLocalMute(), rtcState.getRemoteMute());
                    rtcFGService.setRtcState(updatedState);
                    VideoContainer videoContainer = rtcFGService.getCallView();
                    if (videoContainer != null) {
                        // The call view is refreshed only when the service has one, but the state
                        // is stored either way.
                        videoContainer.update(updatedState);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
