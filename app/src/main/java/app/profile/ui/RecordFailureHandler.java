/*
 * Failure callback for VoiceSignPage's microphone permission request. It shows a toast from a
 * string resource and clears isRecording, so the page's start-recording handler then returns
 * false.
 */
package app.profile.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import location.AppUtilsKt;

public final class RecordFailureHandler extends Lambda implements Function1 {
    public final VoiceSignPage host;

    @Override
    public final Object invoke(Object p1) {
        AppUtilsKt.showResToast(2131886673);
        host.isRecording = false;
        return Unit.INSTANCE;
    }

    public RecordFailureHandler(VoiceSignPage voiceSignPage) {
        super(1);
        this.host = voiceSignPage;
    }
}
