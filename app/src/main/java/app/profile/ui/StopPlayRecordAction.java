/*
 * Shared callback for the recorder view's stop-playback event. It writes an error-level VOICE log
 * when com.google.gson.internal.g_2.d is true, then calls VoicePlayer.release to end playback.
 */
package app.profile.ui;

import android.util.Log;

import app.voice.VoicePlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StopPlayRecordAction extends Lambda implements Function0 {
    public static final StopPlayRecordAction INSTANCE = new StopPlayRecordAction();

    @Override
    public final Object invoke() {
        if (com.google.gson.internal.g_2.d) {
            Log.e("VOICE", "stop playing record!", null);
        }
        VoicePlayer.release();
        return Unit.INSTANCE;
    }

    public StopPlayRecordAction() {
        super(0);
    }
}
