/*
 * Completion callback that PlayCallNoticeCoroutine puts on the notice player. With loop true, a
 * finished sound simply ends. Each replay with false installs an identical listener, so the sound
 * keeps restarting.
 */
package app.voice;

import android.media.MediaPlayer;

/**
 * 提示音播放完成回调：{@code loop} 为 false 时以 false 再次调用 {@link VoicePlayer#playCallNotice}，
 * 重新播放同一提示音。
 */
public final class LoopCompletionListener implements MediaPlayer.OnCompletionListener {
    public final boolean loop;
    public final String assetPath;

    public LoopCompletionListener(String assetPath, boolean loop) {
        this.loop = loop;
        this.assetPath = assetPath;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        if (!loop) VoicePlayer.playCallNotice(assetPath, false);
    }
}
