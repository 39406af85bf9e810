/*
 * Completion callback that playFile puts on the voice player. Each finished playback calls the
 * given listener's stop, and nothing happens when playFile was passed a null listener.
 */
package app.voice;

import android.media.MediaPlayer;

/**
 * 文件播放完成回调——触发已注册 {@link VoicePlayer.VoicePlayerListener#stop()}。
 */
public final class StopOnCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VoicePlayer.VoicePlayerListener listener;

    public StopOnCompletionListener(VoicePlayer.VoicePlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        VoicePlayer.VoicePlayerListener cb = listener;
        if (cb != null) cb.stop();
    }
}
