/*
 * Companion click handler to RecorderActionClick for the same VoiceRecorderView. Action 0 leaves
 * the recording state, 1 stops playback, and any other value cancels the session. Like its
 * counterpart, it changes the recorder's flags, calls updateViews and then the optional callbacks.
 */
package app.media;

import android.view.View;

import cn.jalvatra.android.widget.VoiceRecorderView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlinx.coroutines.Job;

public final class RecorderStopClick implements View.OnClickListener {
    public final int action;
    public final VoiceRecorderView recorder;

    public RecorderStopClick(VoiceRecorderView voiceRecorderView, int i) {
        this.action = i;
        this.recorder = voiceRecorderView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = VoiceRecorderView.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(this.recorder, "this$0");
                VoiceRecorderView voiceRecorderView = this.recorder;
                Function0<Boolean> function0 = voiceRecorderView.onStopRecording;
                // onStopRecording decides whether the take is kept: a null callback or one
                // returning true marks it recorded, while false drops it. Either way recording
                // ends, and the duration view is hidden while keeping its layout space. The job in
                // recorder.scope is also cancelled.
                if (!(function0 != null && !function0.invoke().booleanValue())) {
                    this.recorder.recorded = true;
                    this.recorder.recording = false;
                    this.recorder.recording = false;
                    this.recorder.durationView.setVisibility(4);
                    Job coroutineJob = this.recorder.scope;
                    if (coroutineJob != null) {
                        coroutineJob.cancel(null);
                    }
                    this.recorder.updateViews();
                    return;
                }
                this.recorder.recorded = false;
                this.recorder.recording = false;
                this.recorder.durationView.setVisibility(4);
                Job coroutineJob2 = this.recorder.scope;
                if (coroutineJob2 != null) {
                    coroutineJob2.cancel(null);
                }
                this.recorder.updateViews();
                return;
            case 1:
                int i2 = VoiceRecorderView.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(this.recorder, "this$0");
                // Clears playingRecord before onStopPlayRecord runs, mirroring the order used when
                // playback starts.
                this.recorder.playingRecord = false;
                Function0<Unit> function02 = this.recorder.onStopPlayRecord;
                if (function02 != null) {
                    function02.invoke();
                }
                this.recorder.updateViews();
                return;
            default:
                int i3 = VoiceRecorderView.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(this.recorder, "this$0");
                // Cancel path: the same flag reset as the finish branch of RecorderActionClick,
                // but onCancel runs instead of onFinished and no status is reported.
                this.recorder.recorded = false;
                this.recorder.recording = false;
                this.recorder.playingRecord = false;
                this.recorder.updateViews();
                Function0<Unit> function03 = this.recorder.onCancel;
                if (function03 != null) {
                    function03.invoke();
                }
                Function0<Unit> function04 = this.recorder.onStopPlayRecord;
                if (function04 != null) {
                    function04.invoke();
                    return;
                }
                return;
        }
    }
}
