/*
 * A shared no-argument callback used as the recorder view's stop-playback handler. It logs when
 * g_2.d is true, then calls VoicePlayer.release() to end any playback.
 */
package app.assistant;

import android.util.Log;

import app.voice.VoicePlayer;

import com.google.gson.internal.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StopPlaybackAction extends Lambda<Unit> implements Function0<Unit> {
    public static final StopPlaybackAction INSTANCE = new StopPlaybackAction();

    public StopPlaybackAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        if (g_2.d) {
            Log.e("VOICE", "stop playing record!", null);
        }
        VoicePlayer.release();
        return Unit.INSTANCE;
    }
}
