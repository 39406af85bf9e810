/*
 * Fragment screen that records a voice clip to a fixed WAV file in the external cache, plays it
 * back, and hands a finished clip to RecordFinishedTask. onViewCreated wires the VoiceRecorderView
 * callbacks: start requests the microphone permission and begins recording, stop finishes the
 * recorder and checks the clip length, play and stop-play drive VoicePlayer, and finish launches
 * the task. isRecording gates start, stop and finish, while recorder, recordStartMillis and
 * recordDurationSec carry state from start to stop. The page also acts as the VoicePlayer
 * listener, and teardown finishes the recorder and releases the player.
 */
package app.assistant;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.audio.Recorder;
import app.audio.RecorderFactory;
import app.audio.WavRecorder;
import audio.WavWriter;
import app.auth.ActionClickListener;
import app.permission.AppUiUtils;
import app.ui.base.BaseWindowFragment;
import app.ui2.PermissionMapper;
import app.view2.ViewCache;
import app.view2.ViewLookup;
import app.voice.VoicePlayer;
import scope.task.CoroutineScopes;

import cn.jalvatra.android.R;
import cn.jalvatra.android.widget.VoiceRecorderView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.gson.internal.g_2;

import java.io.IOException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class UploadVoicePage extends BaseWindowFragment implements 
    VoicePlayer.VoicePlayerListener,
    ViewLookup {
    private static final String TAG = "VOICE";
    public static final int ZERO = 0;
    public final int layoutId = R.layout.fragment_upload_voice;
    /**
     * The value is read lazily on first use, and requireArguments throws if the fragment has no
     * arguments at that point. A missing "sn" key gives 0, and a missing "fromSayHi" key gives
     * false.
     */
    public final Lazy<Integer> sn$delegate = LazyKt.lazy(
        () -> requireArguments().getInt("sn")
    );
    public final Lazy<Boolean> fromSayHi$delegate = LazyKt.lazy(
        () -> requireArguments().getBoolean("fromSayHi")
    );
    
    public final ViewCache viewDelegate = new ViewCache();
    public boolean isRecording;
    public long recordDurationSec;
    public long recordStartMillis;
    /**
     * Set by the start callback and finished by the stop callback and by onDestroyView; both of
     * those cast it to WavRecorder.
     */
    public Recorder recorder;
    public String audioFilePath;
    /**
     * True while the clip is being sent: SetLoadingTrueLambda sets it and
     * ClearLoadingOnErrorCallback clears it when the upload fails.
     */
    public boolean loading;
    
    public UploadVoicePage() {
    }
    
    /** The reply slot number this clip uploads into (the "sn" argument). */
    public final int getSn() {
        return this.sn$delegate.getValue();
    }

    public final boolean isFromSayHi() {
        return this.fromSayHi$delegate.getValue();
    }
    
    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }
    
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        MaterialToolbar materialToolbar = findView(this, R.id.topAppBar);
        materialToolbar.setNavigationOnClickListener(new ActionClickListener(4, this));
        materialToolbar.setTitle(
            isFromSayHi() ? R.string.say_hi_upload_voice : R.string.reply_upload_voice
        );
        Object value = requireContext().getExternalCacheDir();
        // Every recording and every playback uses this one path, so a new recording replaces the
        // previous clip.
        this.audioFilePath = String.valueOf(value) + "/audio/messageAssistant/temp.wav";
        VoiceRecorderView recorderView = findView(this, R.id.record);
        recorderView.setOnStartRecording(() -> {
            String title = "\u5f55\u5236"
                    + getString(isFromSayHi() ? R.string.say_hi_upload_voice : R.string.reply_upload_voice);
            // The permission request comes first on every start. Recording goes ahead only if
            // isRecording is already true when the request returns; otherwise the callback returns
            // false and the view does not start.
            AppUiUtils.requestPermission(this, title, "\u9ea6\u514b\u98ce", PermissionMapper.map(5), false,
                    new MicPermissionGrantedAction(this), new MicPermissionDeniedAction(this), 496);
            if (!this.isRecording) {
                return false;
            }
            if (g_2.d) {
                Log.e(TAG, "start!", null);
            }
            // Playback is released before the writer opens the same file. The start time is taken
            // just before startRecording so that the stop callback can measure the clip length.
            VoicePlayer.release();
            WavWriter writer = RecorderFactory.create(this.audioFilePath);
            this.recordStartMillis = System.currentTimeMillis();
            writer.startRecording();
            this.recorder = writer;
            return true;
        });
        recorderView.setOnStopRecording(() -> {
            if (!this.isRecording) {
                return false;
            }
            if (g_2.d) {
                Log.e(TAG, "stop!", null);
            }
            try {
                // lets the IOException handler compile; the recorder may throw it without declaring it
                if (false) {
                    throw (IOException) null;
                }
                if (this.recorder != null) {
                    ((WavRecorder) this.recorder).finishRecording();
                }
                // Integer division truncates to whole seconds. For example, 4999 ms gives 4 and is
                // rejected with a toast, while 5000 ms gives 5 and returns true.
                this.recordDurationSec = (System.currentTimeMillis() - this.recordStartMillis) / 1000;
                if (this.recordDurationSec >= 5L) {
                    return true;
                }
                AppUiUtils.showToast(recorderView.getContext(),
                        "\u8bf7\u5f55\u52365s\u4ee5\u4e0a\u7684\u8bed\u97f3", false, null, 0, 0, 30);
                return false;
            } catch (IOException | IllegalStateException e) {
                if (g_2.d) {
                    Log.e(TAG, "recorder stop exception " + e.getLocalizedMessage(), e);
                }
                return false;
            }
        });
        recorderView.setOnPlayRecord(() -> {
            if (g_2.d) {
                Log.e(TAG, "playing record!", null);
            }
            String path = this.audioFilePath;
            Context context = recorderView.getContext();
            // Passing this page as the listener routes playback events to onStarted, onDone, stop
            // and onError below.
            VoicePlayer.playFile(path, context, this);
            return Unit.INSTANCE;
        });
        recorderView.setOnStopPlayRecord(StopPlaybackAction.INSTANCE);
        recorderView.setOnFinished(duration -> {
            if (g_2.d) {
                Log.e(TAG, "finish!", null);
            }
            // The duration argument is unused. The task starts only while isRecording is true and
            // the fragment still has a Context, because getContext returns null once the fragment
            // is detached.
            if (this.isRecording) {
                Context context = getContext();
                if (context != null) {
                    CoroutineScopes.launch(this, 0L, new RecordFinishedTask(this, context, null), 7);
                }
            }
            return Unit.INSTANCE;
        });
        recorderView.setOnCancel(CancelRecordAction.INSTANCE);
        MaterialButton uploadButton = findView(this, R.id.btn_upload);
        if (uploadButton != null) {
            uploadButton.setOnClickListener(new UploadClickListener(uploadButton, uploadButton, this));
        }
        // RefreshTextSection runs once when the view is created, and the upload button launches it
        // again.
        CoroutineScopes.launch(this, 0L, new RefreshTextSection(this, null), 7);
    }

    @Override
    public final void onDestroyView() {
        // Any recorder still held is finished when the view is torn down. An exception is logged
        // only when g_2.b is true and never stops the rest of onDestroyView.
        try {
            Recorder current = this.recorder;
            if (current != null) {
                ((WavRecorder) current).finishRecording();
            }
        } catch (Exception e) {
            String tag = AppUiUtils.getFragmentSimpleName(this);
            if (g_2.b) {
                Log.d(tag, "try stop recording at destroy view error -> " + e);
            }
        }
        this.recordDurationSec = 0L;
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        // The player is released when the fragment itself is destroyed, in addition to the release
        // that happens when recording starts.
        VoicePlayer.release();
        super.onDestroy();
    }

    @Override
    public final void onStarted() {
        String tag = AppUiUtils.getFragmentSimpleName(this);
        if (g_2.b) {
            Log.d(tag, "voice player is playing");
        }
    }

    @Override
    public final void onDone() {
        String tag = AppUiUtils.getFragmentSimpleName(this);
        if (g_2.b) {
            Log.d(tag, "voice player is preparing");
        }
    }

    @Override
    public final void stop() {
        String tag = AppUiUtils.getFragmentSimpleName(this);
        if (g_2.b) {
            Log.d(tag, "voice player stopped");
        }
        // When playback ends, the recorder view leaves its playing state and redraws. findView can
        // return null once the view is gone, which is why the check is needed.
        VoiceRecorderView recorderView = findView(this, R.id.record);
        if (recorderView != null) {
            recorderView.setPlayingRecord(false);
            recorderView.updateViews();
        }
    }

    @Override
    public final void onError() {
        String tag = AppUiUtils.getFragmentSimpleName(this);
        if (g_2.b) {
            Log.d(tag, "voice player report an error");
        }
        // An error resets the recorder view exactly as a normal stop does.
        VoiceRecorderView recorderView = findView(this, R.id.record);
        if (recorderView != null) {
            recorderView.setPlayingRecord(false);
            recorderView.updateViews();
        }
    }

    @Override
    public final <T extends View> T findView(ViewLookup owner, int id) {
        return this.viewDelegate.findView(owner, id);
    }
}
