package app.media

import android.view.View
import cn.jalvatra.android.widget.VoiceRecorderView
import kotlinx.coroutines.delay
import java.util.Locale

/**
 * The recording timer RecorderActionClick starts (through DelayedAction) when a take begins: the
 * duration text shows, and every second the elapsed seconds go into the recorder's status (what
 * onFinished reports) and into the "mm:ss" text. It runs until the stop button cancels its job.
 */
suspend fun runRecordTimer(recorder: VoiceRecorderView) {
    recorder.durationView.visibility = View.VISIBLE
    while (true) {
        delay(1000L)
        recorder.status += 1
        val seconds = recorder.status
        recorder.durationView.text = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }
}
