package app.voice;

import android.media.MediaPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * End of a voice message played by MessagePlayTask: like VoicePlayer.release, the callback gets
 * null and stopEvents posts null (nothing is playing any more), and currentVoice is cleared. The
 * player itself stays for reuse.
 */
public final class VoiceCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mp) {
        Function1<? super String, Unit> callback = VoicePlayer.playCompleteCallback;
        if (callback != null) {
            callback.invoke(null);
        }
        VoicePlayer.stopEvents.postValue(null);
        VoicePlayer.currentVoice = null;
    }
}
