/*
 * Fragment for recording, playing back and uploading a voice signature. onViewCreated wires the
 * VoiceRecorderView callbacks. Start asks for microphone permission, whose callbacks set or clear
 * isRecording, and when the flag is set it creates a recorder on a cache file and notes the start
 * time. Stop finishes the recorder and accepts only recordings of at least 5 seconds, and finish
 * launches UploadVoiceMsgCoroutine. As the VoicePlayer listener, the page resets the recorder
 * view's playing state on stop and error. The recorder is finished in onDestroyView and the player
 * released in onStop.
 */
package app.profile.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.audio.Recorder;
import app.audio.RecorderFactory;
import app.audio.WavRecorder;
import app.permission.AppUiUtils;
import app.ui.base.BaseWindowFragment;
import app.ui2.PermissionMapper;
import app.userdetail.MultiActionClickListener;
import app.view2.ViewCache;
import app.view2.ViewLookup;
import app.voice.VoicePlayer;
import cn.jalvatra.android.widget.VoiceRecorderView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import audio.WavWriter;
import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import scope.task.CoroutineScopes;

public final class VoiceSignPage extends BaseWindowFragment implements VoicePlayer.VoicePlayerListener, ViewLookup {
    /**
     * Path of the temporary WAV file in the external cache folder, set in onViewCreated. The start
     * and play handlers throw an uninitialized-property error if it is still null.
     */
    public String audioFilePath;
    public final int layoutRes = 2131558606;
    /**
     * Set by RecordingFlagOn when permission is granted and cleared by RecordFailureHandler; the
     * start, stop and finish handlers do nothing while it is false.
     */
    public boolean isRecording;
    /**
     * Current recorder, replaced at each recording start and finished by the stop handler and by
     * onDestroyView.
     */
    public Recorder recorder;
    /**
     * Wall-clock milliseconds from System.currentTimeMillis taken when recording starts.
     */
    public long recordStartTime = 0;
    /**
     * Length of the last recording in whole seconds, rounded down; reset to 0 in onDestroyView.
     */
    public long recordDuration = 0;
    /**
     * Backs findView, so view lookups by id go through this ViewCache.
     */
    public final ViewCache viewFinder = new ViewCache();

    public VoiceSignPage() {
        super();
    }

    @Override
    public final void stop() {
        // The fragment's simple name serves as the log tag, and logging happens only when
        // com.google.gson.internal.g_2.b is true.
        String tag = AppUiUtils.getFragmentSimpleName(this);
        boolean isDebug = com.google.gson.internal.g_2.b;
        if (isDebug) {
            Log.d(tag, "voice player stopped".toString());
        }
        // Clearing playingRecord and calling updateViews takes the recorder view out of its
        // playing state; the null check skips this when no view is found.
        VoiceRecorderView recorderView = this.findView(this, 2131363515);
        if (recorderView != null) {
            recorderView.playingRecord = false;
            recorderView.updateViews();
        }
    }

    @Override
    public final void onStarted() {
        String tag = AppUiUtils.getFragmentSimpleName(this);
        boolean isDebug = com.google.gson.internal.g_2.b;
        if (isDebug) {
            Log.d(tag, "voice player is playing".toString());
        }
    }

    @Override
    public final void onDone() {
        String tag = AppUiUtils.getFragmentSimpleName(this);
        boolean isDebug = com.google.gson.internal.g_2.b;
        if (isDebug) {
            Log.d(tag, "voice player is preparing".toString());
        }
    }

    @Override
    public final void onError() {
        String tag = AppUiUtils.getFragmentSimpleName(this);
        boolean isDebug = com.google.gson.internal.g_2.b;
        if (isDebug) {
            Log.d(tag, "voice player report an error".toString());
        }
        VoiceRecorderView recorderView = this.findView(this, 2131363515);
        if (recorderView != null) {
            recorderView.playingRecord = false;
            recorderView.updateViews();
        }
    }

    @Override
    public final void onDestroyView() {
        // A recording still running when the view goes away is finished here. Any exception is
        // only logged, when g_2.b is set, so teardown always reaches super.onDestroyView.
        try {
            Recorder current = this.recorder;
            if (current != null) {
                ((WavRecorder) current).finishRecording();
            }
        }
        catch (Exception e) {
            String tag = AppUiUtils.getFragmentSimpleName(this);
            boolean isDebug = com.google.gson.internal.g_2.b;
            if (isDebug) {
                String msg = "try stop recording at destroy view error -> " + e;
                if (msg != null) {
                    Log.d(tag, msg.toString());
                }
            }
        }
        // The duration is cleared so a new view starts without a length carried over.
        this.recordDuration = 0;
        super.onDestroyView();
    }

    @Override
    public final void onStop() {
        // Releasing the player when the page stops ends any playback still running.
        VoicePlayer.release();
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        MaterialToolbar header = this.findView(this, 2131363357);
        header.setNavigationOnClickListener(new MultiActionClickListener(26, this));
        // E0 calls requireContext, so this line needs an attached fragment. Every recording and
        // playback uses this single path.
        this.audioFilePath = this.E0().getExternalCacheDir() + "/audio/messageAssistant/temp.wav";
        VoiceRecorderView recordView = this.findView(this, 2131363515);
        recordView.setOnStartRecording(new Function0() {
            @Override
            public final Object invoke() {
                VoiceSignPage page = VoiceSignPage.this;
                // The failure and success callbacks clear or set isRecording, and the flag is read
                // right after this call, so recording starts here only if the flag is already set
                // at that point.
                AppUiUtils.requestPermissionsWithReason(page, "录制语音签名", "麦克风", PermissionMapper.permissionsFor(5), false, new RecordFailureHandler(page), new RecordingFlagOn(page), 496);
                boolean z = false;
                boolean isDebug = com.google.gson.internal.g_2.d;
                if (page.isRecording) {
                    if (isDebug) {
                        Log.e("VOICE", "start!", null);
                    }
                    // Any playback is ended before the recorder starts.
                    VoicePlayer.release();
                    String str = page.audioFilePath;
                    if (str != null) {
                        WavWriter newRecorder = RecorderFactory.create(str);
                        // The start time is taken just before startRecording, so the measured
                        // length includes the recorder's start-up.
                        page.recordStartTime = System.currentTimeMillis();
                        newRecorder.startRecording();
                        page.recorder = newRecorder;
                        z = true;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("audioFilePath");
                        throw null;
                    }
                }
                // True only when a recorder was created and started.
                return z;
            }
        });
        recordView.setOnStopRecording(new Function0() {
            @Override
            public final Object invoke() {
                VoiceSignPage page = VoiceSignPage.this;
                boolean z = false;
                boolean isDebug = com.google.gson.internal.g_2.d;
                if (page.isRecording) {
                    if (isDebug) {
                        Log.e("VOICE", "stop!", null);
                    }
                    try {
                        // the recorder may throw IOException without declaring it
                        if (false) {
                            throw (IOException) null;
                        }
                        // A null recorder is skipped, but the duration is still computed from the
                        // last start time.
                        Recorder current = page.recorder;
                        if (current != null) {
                            ((WavRecorder) current).finishRecording();
                        }
                        // Integer division gives whole seconds: 4,900 ms gives 4, which triggers
                        // the toast, while 5,000 ms gives 5, which is accepted.
                        page.recordDuration = (System.currentTimeMillis() - page.recordStartTime) / 1000;
                        // Under 5 seconds the handler shows a fixed toast text and returns false.
                        if (page.recordDuration < 5) {
                            AppUiUtils.showToast(recordView.getContext(), "请录制5s以上的语音", false, null, 0, 0, 30);
                        } else {
                            z = true;
                        }
                    }
                    catch (IOException exception) {
                        if (isDebug) {
                            String msg = "recorder stop exception " + exception.getLocalizedMessage();
                            Throwable t = exception;
                            String message = String.valueOf(msg == null ? exception.getMessage() : msg);
                            Log.e("VOICE", message, t);
                        }
                    }
                    catch (IllegalStateException exception) {
                        if (isDebug) {
                            String msg = "recorder stop exception " + exception.getLocalizedMessage();
                            Throwable t = exception;
                            String message = String.valueOf(msg == null ? exception.getMessage() : msg);
                            Log.e("VOICE", message, t);
                        }
                    }
                }
                return z;
            }
        });
        recordView.setOnPlayRecord(new Function0() {
            @Override
            public final Object invoke() {
                if (com.google.gson.internal.g_2.d) {
                    Log.e("VOICE", "playing record!", null);
                }
                VoiceSignPage page = VoiceSignPage.this;
                String str = page.audioFilePath;
                if (str != null) {
                    Context context = recordView.getContext();
                    // The page is passed as the player listener, so stop and onError reset the
                    // recorder view when playback ends or fails.
                    VoicePlayer.playFile(str, context, page);
                    return Unit.INSTANCE;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("audioFilePath");
                    throw null;
                }
            }
        });
        recordView.setOnStopPlayRecord(StopPlayRecordAction.INSTANCE);
        recordView.setOnFinished(new Function1() {
            @Override
            public final Object invoke(Object paramInt) {
                boolean isDebug = com.google.gson.internal.g_2.d;
                if (isDebug) {
                    Log.e("VOICE", "finish!", null);
                }
                VoiceSignPage page = VoiceSignPage.this;
                // Upload runs only while isRecording is set. It goes through the page's launch
                // helper with the page's context.
                if (page.isRecording) {
                    Context context = page.V();
                    if (context != null) {
                        CoroutineScopes.LaunchKt.launch(page, 0L, new UploadVoiceMsgCoroutine(page, context, null), 7);
                    }
                }
                return Unit.INSTANCE;
            }
        });
        recordView.setOnCancel(CancelRecordAction.INSTANCE);
        MaterialButton button = this.findView(this, 2131363029);
        if (button != null) {
            // The same button is both the tap-locked view and the view the action receives.
            button.setOnClickListener(new VoiceSignButtonClickListener(button, button, this));
        }
        // Starts VoiceSignLoadJob once the view is set up; the button's action launches the same
        // job again.
        CoroutineScopes.LaunchKt.launch(this, 0L, new VoiceSignLoadJob(this, null), 7);
    }

    @Override
    public final <T extends View> T findView(ViewLookup owner, int id) {
        return viewFinder.findView(owner, id);
    }

    @Override
    public final int getLayoutId() {
        return layoutRes;
    }

    /** The page's context (Fragment.requireContext), for the recording's cache folder. */
    public final android.content.Context E0() {
        return requireContext();
    }

    /** The page's context (Fragment.requireContext), as the upload job takes it. */
    public final android.content.Context V() {
        return requireContext();
    }
}
