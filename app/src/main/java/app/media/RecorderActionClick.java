/*
 * Click handler shared by several VoiceRecorderView buttons, with the action code choosing the
 * behaviour. Action 0 enters the recording state, 1 starts playback of the take, and any other
 * value ends the session and reports its status. Each branch sets the recorder's recorded,
 * recording and playingRecord flags and calls updateViews so the view redraws from them. It also
 * calls the recorder's optional callbacks.
 */
package app.media;

import android.view.View;

import cn.jalvatra.android.widget.VoiceRecorderView;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.Unit;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class RecorderActionClick implements View.OnClickListener {
    public final int action;
    public final VoiceRecorderView recorder;

    public RecorderActionClick(VoiceRecorderView voiceRecorderView, int i) {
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
                Function0<Boolean> function0 = voiceRecorderView.onStartRecording;
                // onStartRecording acts as a veto: a null callback or one returning true lets
                // recording start, while returning false leaves everything unchanged.
                if ((function0 != null && !function0.invoke().booleanValue()) == false) {
                    this.recorder.recorded = false;
                    this.recorder.recording = true;
                    this.recorder.updateViews();
                    // Resets the shown duration and the status that the finish branch later
                    // reports.
                    this.recorder.durationView.setText("00:00");
                    this.recorder.status = 0;
                    // Cancels the job kept from an earlier start before a new one replaces it in
                    // recorder.scope.
                    Job coroutineJob = this.recorder.scope;
                    if (coroutineJob != null) {
                        coroutineJob.cancel(null);
                    }
                    CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
                    MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
                    // The new scope combines the main dispatcher with the coroutine name "TIMER";
                    // DelayedAction gets the recorder and a null completion.
                    CoroutineName coroutineName = new CoroutineName("TIMER");
                    // Runs the recording timer on the main dispatcher.
                    this.recorder.scope = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(CoroutineContext.DefaultImpls.plus(mainDispatcher, coroutineName)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedAction(voiceRecorderView, null));
                    return;
                }
                return;
            case 1:
                int i2 = VoiceRecorderView.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(this.recorder, "this$0");
                // Sets playingRecord before calling onPlayRecord, so the callback already sees the
                // flag, and redraws afterwards.
                this.recorder.playingRecord = true;
                Function0<Unit> function02 = this.recorder.onPlayRecord;
                if (function02 != null) {
                    function02.invoke();
                }
                this.recorder.updateViews();
                return;
            default:
                int i3 = VoiceRecorderView.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(this.recorder, "this$0");
                // Any other action clears all three flags and redraws. It then reports status to
                // onFinished and calls onStopPlayRecord; both callbacks are optional.
                this.recorder.recorded = false;
                this.recorder.recording = false;
                this.recorder.playingRecord = false;
                this.recorder.updateViews();
                Function1 function1 = this.recorder.onFinished;
                if (function1 != null) {
                    function1.invoke(Integer.valueOf(this.recorder.status));
                }
                Function0<Unit> function03 = this.recorder.onStopPlayRecord;
                if (function03 != null) {
                    function03.invoke();
                    return;
                }
                return;
        }
    }
}
