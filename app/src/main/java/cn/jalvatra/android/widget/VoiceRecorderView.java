/*
 * Builds a recording panel from an inflated layout and keeps its buttons and status text in step
 * with three flags: recording, recorded and playingRecord. The constructor looks up each child
 * view once and binds its clicks to RecorderActionClick and RecorderStopClick objects, each of
 * which receives this view. Callbacks such as onStartRecording and onFinished sit in public fields
 * with matching getters and setters, and this class never invokes them itself. Changing a flag
 * does not change the screen; updateViews must be called afterwards to show the matching set of
 * controls.
 */
package cn.jalvatra.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvatra.android.R;

import kotlinx.coroutines.Job;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.media.RecorderActionClick;
import app.media.RecorderStopClick;
import com.blankj.utilcode.util.SizeUtils;

public final class VoiceRecorderView extends LinearLayout {
    public static final int DEFAULT_STATE = 0;

    public final View startRecordView;

    public final View stopRecordView;

    public final View playRecordView;

    public final View stopPlayRecordView;

    public final TextView recordStatus;

    public final View finishView;

    public final View cancelView;

    public final TextView durationView;

    public Job scope;

    /**
     * True while a recording is in progress; updateViews tests it first, so it takes precedence
     * over recorded.
     */
    public boolean recording;

    /**
     * Read by updateViews; no method in this class assigns it.
     */
    public boolean recorded;

    /**
     * Decides between playRecordView and stopPlayRecordView, and only matters while recorded is
     * true and recording is false.
     */
    public boolean playingRecord;

    public Function0<Boolean> onStartRecording;

    public Function0<Boolean> onStopRecording;

    public Function0<Unit> onPlayRecord;

    public Function0<Unit> onStopPlayRecord;

    public Function1<? super Integer, Unit> onFinished;

    public Function0<Unit> onCancel;

    public int status;

    public VoiceRecorderView(Context context) {
        this(context, null);
    }

    public VoiceRecorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceRecorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        // Inflates the layout resource into this view itself, so the findViewById calls below can
        // resolve its children. It must run before them, or every lookup would return null.
        View.inflate(getContext(), 2131559046, this);
        // Each cast assumes the id refers to a TextView in the inflated layout; any other view
        // type makes construction throw ClassCastException.
        this.recordStatus = (TextView) this.findViewById(R.id.recordStatus);
        this.startRecordView = this.findViewById(R.id.startRecord);
        this.stopRecordView = this.findViewById(R.id.stopRecord);
        this.playRecordView = this.findViewById(R.id.playRecord);
        this.stopPlayRecordView = this.findViewById(R.id.stopPlayRecord);
        this.durationView = (TextView) this.findViewById(R.id.duration);
        this.cancelView = this.findViewById(R.id.cancel);
        this.finishView = this.findViewById(R.id.finish);
        // The buttons form pairs by index: start and stop recording use 0, play and stop play use
        // 1, finish and cancel use 2. Each pair is split between RecorderActionClick and
        // RecorderStopClick.
        this.startRecordView.setOnClickListener(new RecorderActionClick(this, 0));
        this.stopRecordView.setOnClickListener(new RecorderStopClick(this, 0));
        this.playRecordView.setOnClickListener(new RecorderActionClick(this, 1));
        this.stopPlayRecordView.setOnClickListener(new RecorderStopClick(this, 1));
        this.finishView.setOnClickListener(new RecorderActionClick(this, 2));
        this.cancelView.setOnClickListener(new RecorderStopClick(this, 2));
        this.setOrientation(0);
        // dp2px scales 200 dp by the screen density, for example giving 400 px at density 2.0.
        this.setMinimumHeight(SizeUtils.dp2px(200));
        // No updateViews call happens during construction, so child visibility stays as the layout
        // defines it until updateViews first runs.
        this.recording = false;
    }

    /** Sets playingRecord; the caller refreshes the controls with updateViews. */
    public final void setPlayingRecord(boolean playingRecord) {
        this.playingRecord = playingRecord;
    }

    public final Function0<Boolean> getOnStartRecording() {
        return this.onStartRecording;
    }

    public final void setOnStartRecording(Function0<Boolean> value) {
        this.onStartRecording = value;
    }

    public final Function0<Boolean> getOnStopRecording() {
        return this.onStopRecording;
    }

    public final void setOnStopRecording(Function0<Boolean> value) {
        this.onStopRecording = value;
    }

    public final Function0<Unit> getOnPlayRecord() {
        return this.onPlayRecord;
    }

    public final void setOnPlayRecord(Function0<Unit> value) {
        this.onPlayRecord = value;
    }

    public final Function0<Unit> getOnStopPlayRecord() {
        return this.onStopPlayRecord;
    }

    public final void setOnStopPlayRecord(Function0<Unit> value) {
        this.onStopPlayRecord = value;
    }

    public final Function1<Integer, Unit> getOnFinished() {
        // This is an unchecked cast from the wildcard type; generics are erased, so it cannot fail
        // at runtime.
        return (Function1<Integer, Unit>) this.onFinished;
    }

    public final void setOnFinished(Function1<? super Integer, Unit> value) {
        this.onFinished = value;
    }

    public final Function0<Unit> getOnCancel() {
        return this.onCancel;
    }

    public final void setOnCancel(Function0<Unit> value) {
        this.onCancel = value;
    }

    // Shows the controls and status text that fit the current recording state.
    public final void updateViews() {
        boolean recording = this.recording;

        // Recording state: every control except stopRecordView is hidden, regardless of recorded
        // and playingRecord.
        if (recording) {
            this.finishView.setVisibility(View.GONE);
            this.cancelView.setVisibility(View.GONE);
            this.recordStatus.setText("点击结束录制");
            this.startRecordView.setVisibility(View.GONE);
            this.stopRecordView.setVisibility(View.VISIBLE);
            this.playRecordView.setVisibility(View.GONE);
            this.stopPlayRecordView.setVisibility(View.GONE);
        } else {
            boolean recorded = this.recorded;

            // Recorded state: finish and cancel appear next to one play/stop control. For example,
            // recorded true with playingRecord true shows finishView, cancelView and
            // stopPlayRecordView.
            if (recorded) {
                this.recordStatus.setText("点击试听录音");
                this.startRecordView.setVisibility(View.GONE);
                this.stopRecordView.setVisibility(View.GONE);
                this.finishView.setVisibility(View.VISIBLE);
                this.cancelView.setVisibility(View.VISIBLE);
                if (this.playingRecord) {
                    this.playRecordView.setVisibility(View.GONE);
                    this.stopPlayRecordView.setVisibility(View.VISIBLE);
                } else {
                    this.playRecordView.setVisibility(View.VISIBLE);
                    this.stopPlayRecordView.setVisibility(View.GONE);
                }
            } else {
                // Idle state, which is also the result when all three flags are false: only
                // startRecordView is shown.
                this.finishView.setVisibility(View.GONE);
                this.cancelView.setVisibility(View.GONE);
                this.recordStatus.setText("点击开始录制");
                this.startRecordView.setVisibility(View.VISIBLE);
                this.stopRecordView.setVisibility(View.GONE);
                this.playRecordView.setVisibility(View.GONE);
                this.stopPlayRecordView.setVisibility(View.GONE);
            }

        }
    }
}
