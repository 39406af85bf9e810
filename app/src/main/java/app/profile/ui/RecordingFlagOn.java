/*
 * Success callback for the microphone permission request. It sets the page's isRecording flag,
 * which the start, stop and finish handlers of the recorder view check before acting.
 */
package app.profile.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecordingFlagOn extends Lambda implements Function0 {
    public final VoiceSignPage host;

    @Override
    public final Object invoke() {
        host.isRecording = true;
        return Unit.INSTANCE;
    }

    public RecordingFlagOn(VoiceSignPage voiceSignPage) {
        super(0);
        this.host = voiceSignPage;
    }
}
