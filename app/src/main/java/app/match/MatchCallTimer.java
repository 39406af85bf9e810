/*
 * Plays a remote ring sound through VoicePlayer and reports playback state to the single static
 * timeoutListener. The listener gets the requested duration once playback starts, and 0 when
 * playback is stopped, fails or stopTimer is called. The shared running flag records whether
 * playback has started. startTimer calls stopTimer first when that flag is set.
 */
package app.match;

import kotlin.jvm.functions.Function1;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.Unit;
import app.voice.VoicePlayer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 播放匹配语音, 并通过 timeoutListener 通知状态: 开始播放时传入时长, 停止或出错时传 0。
 */
public final class MatchCallTimer {

    /**
     * Becomes true only in onStarted, so it still reads false between a startTimer call and the
     * player's start callback.
     */
    public static final AtomicBoolean running = new AtomicBoolean(false);
    @Nullable
    public static Function1<? super Long, Unit> timeoutListener = null;


    public static void startTimer(@NonNull Context context, @NonNull String ringUrl, final long duration) {
        // Stopping first also sends the listener a 0 before the new duration. For example,
        // restarting with duration 30 delivers 0 and then 30.
        if (MatchCallTimer.running.get()) {
            stopTimer();
        }

        VoicePlayer.playRemoteUrl(context, String.valueOf(duration), ringUrl, new VoicePlayer.VoicePlayerListener() {

            @Override
            public void onStarted() {
                MatchCallTimer.running.set(true);

                Function1<? super Long, Unit> listener = MatchCallTimer.timeoutListener;
                if (listener != null) {
                    // The listener receives the same duration value that was passed to startTimer.
                    listener.invoke(duration);
                }
            }

            @Override
            public void onDone() {

            }

            @Override
            public void stop() {
                MatchCallTimer.running.set(false);

                Function1<? super Long, Unit> listener = MatchCallTimer.timeoutListener;
                if (listener != null) {
                    listener.invoke((long) 0);
                }
            }

            @Override
            public void onError() {
                MatchCallTimer.running.set(false);

                Function1<? super Long, Unit> listener = MatchCallTimer.timeoutListener;
                if (listener != null) {
                    listener.invoke((long) 0);
                }
            }
        }, 16);
    }

    /**
     * Releases the player, clears running and notifies the listener with 0, even when nothing was
     * playing.
     */
    public static void stopTimer() {
        VoicePlayer.release();

        running.set(false);
        Function1<? super Long, Unit> listener = MatchCallTimer.timeoutListener;
        if (listener != null) {
            listener.invoke((long) 0);
        }
    }
}
