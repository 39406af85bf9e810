/*
 * Static playback state shared by remote voices, local files and asset notices. playRemoteUrl and
 * playVoiceIndex cancel the current playJob and launch a new coroutine on a scope over the cached
 * thread pool. playFile instead plays on the caller's thread with the reusable player.
 * playCallNotice sets stopped, and while it stays true both voice launch paths return without
 * starting anything; notices use their own noticePlayer and callNoticeJob. release cancels
 * playJob, notifies listeners and frees player, but leaves the notice player and its job alone.
 */
package app.voice;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import kotlin.Unit;

import androidx.lifecycle.MutableLiveData;

import app.storage.MmkvStore;

import kotlinx.coroutines.Job;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.CoroutineScope;

import location.AppUtilsKt;
import location.ThreadPools;

import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * 语音播放门面：播放远端语音、本地语音文件以及 assets 中的提示音。
 */
public final class VoicePlayer {

    /** 当前语音；{@link #release} 时清空。 */
    public static VoiceIndex currentVoice;

    /** {@link #release} 取消播放协程时以 null 调用的回调。 */
    public static Function1<? super String, Unit> playCompleteCallback;

    /** {@link #release} 取消播放协程时被置为 null。 */
    public static final MutableLiveData<String> stopEvents = new MutableLiveData<>();

    /** 提示音开始播放后置为 true；置位后不再启动新的语音播放。 */
    public static final AtomicBoolean stopped = new AtomicBoolean(false);

    /** 语音文件播放用的可复用 MediaPlayer。 */
    public static MediaPlayer player;

    /** 提示音专用 MediaPlayer，与语音播放分开。 */
    public static MediaPlayer noticePlayer;

    /** 当前语音播放协程；{@link #release} 时取消。 */
    public static Job playJob;

    /** 提示音播放协程。 */
    public static Job callNoticeJob;

    /**
     * 媒体用途（USAGE_MEDIA）的 AudioAttributes。
     */
    public static AudioAttributes createAudioAttributes() {
        AudioAttributes.Builder b = new AudioAttributes.Builder();
        b.setUsage(AudioAttributes.USAGE_MEDIA);
        return b.build();
    }

    /**
     * 下载并播放远端语音。{@code mask} 为默认参数位：第 8 位置位时不使用 listener，
     * 第 0x10 位置位时在缓存线程池上新建协程作用域。
     */
    public static void playRemoteUrl(
            Context context,
            String userId,
            String url,
            VoicePlayerListener listener,
            int mask
    ) {
        // Example: mask 0x18 sets both bits, so the listener is dropped and a new scope is made.
        // Mask 0x10 makes the scope and keeps the listener.
        VoicePlayerListener callback = (mask & 8) != 0 ? null : listener;
        CoroutineScope scope;
        if ((mask & 0x10) != 0) {
            ExecutorService executor = ThreadPools.cachedExecutor;
            Intrinsics.checkNotNullExpressionValue(executor, "Execs.cached()");
            scope = CoroutineScopeKt.CoroutineScope(ExecutorsKt.from(executor));
        } else {
            // Without bit 0x10 the scope stays null and the scope check below throws, so callers
            // must set that bit.
            scope = null;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(scope, "scope");
        // Once a call notice has set stopped, the request is ignored and the running job is left
        // untouched.
        if (!stopped.get()) {
            Job oldJob = playJob;
            if (oldJob != null) oldJob.cancel(null);
            playJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VoiceFetchAndPlay(callback, url, context, userId, null));
        }
    }

    /**
     * Kotlin callers reach {@link #playRemoteUrl(Context, String, String, VoicePlayerListener, int)}
     * through this field with named arguments (activity, uniqueId, voiceUrl, listener).
     */
    public static final RemoteUrlPlayer playRemoteUrl = new RemoteUrlPlayer();

    /** The default-arguments form Java callers use; {@code mask} as in playRemoteUrl. */
    public static void playRemoteUrl$default(
            Context context, String userId, String url, VoicePlayerListener listener, int mask) {
        // Forwards all five arguments unchanged; the mask bits are read only inside playRemoteUrl.
        playRemoteUrl(context, userId, url, listener, mask);
    }

    /** 播放状态回调。 */
    public interface VoicePlayerListener {
        /** 播放完成时回调。 */
        void stop();
        /** 开始播放后回调。 */
        void onStarted();
        void onDone();
        /** 播放失败时回调。 */
        void onError();
    }

    /**
     * 播放本地语音文件。
     */
    public static void playFile(String path, Context context, VoicePlayerListener listener) {
        Intrinsics.checkNotNullParameter(path, "needPlayFilePath");
        Intrinsics.checkNotNullParameter(context, "context");
        if (com.google.gson.internal.g_2.b) {
            String msg = "file voice path -> " + path;
            if (msg != null) {
                Log.d("Voice", msg.toString());
            }
        }
        try {
            MediaPlayer p = player;
            // Reset puts a previously used player back to idle, as setDataSource needs; a new
            // player is created only when none exists.
            if (p != null) p.reset();
            if (p == null) {
                p = new MediaPlayer();
                player = p;
            }
            p.setAudioAttributes(createAudioAttributes());
            p.setDataSource(context, Uri.fromFile(new File(path)));
            p.setOnCompletionListener(new StopOnCompletionListener(listener));
            // prepare runs synchronously, so this call blocks the caller until the file is ready.
            // Unlike the voice launch paths, playFile does not consult stopped.
            p.prepare();
            p.start();
            // onStarted fires only after start returns without throwing. Any exception instead
            // logs and calls onError, and stop comes later from the completion listener.
            if (listener != null) listener.onStarted();
        } catch (IllegalStateException e) {
            if (com.google.gson.internal.g_2.d) {
                String msg = e.getLocalizedMessage();
                Log.e("Voice", String.valueOf(msg == null ? e.getMessage() : msg), e);
            }
            if (listener != null) listener.onError();
        } catch (IOException e) {
            if (com.google.gson.internal.g_2.d) {
                String msg = e.getLocalizedMessage();
                Log.e("Voice", String.valueOf(msg == null ? e.getMessage() : msg), e);
            }
            if (listener != null) listener.onError();
        } catch (Exception e) {
            if (com.google.gson.internal.g_2.d) {
                String msg = e.getLocalizedMessage();
                Log.e("Voice", String.valueOf(msg == null ? e.getMessage() : msg), e);
            }
            if (listener != null) listener.onError();
        }
    }

    /**
     * 播放 assets 中的提示音：置位 {@link #stopped}，取消上一个提示音协程后在缓存线程池上重新播放。
     */
    public static void playCallNotice(String assetPath, boolean loop) {
        Intrinsics.checkNotNullParameter(assetPath, "path");
        // stopped is set before anything else, so voice requests arriving from now on are refused.
        stopped.set(true);
        Job oldJob = callNoticeJob;
        // Cancelling the old job does not silence a sound already started; the new coroutine
        // resets noticePlayer before playing.
        if (oldJob != null) oldJob.cancel(null);
        ExecutorService exec = ThreadPools.cachedExecutor;
        Intrinsics.checkNotNullExpressionValue(exec, "Execs.cached()");
        // A fresh scope is made on each call, and only the returned job is kept, in callNoticeJob.
        callNoticeJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(ExecutorsKt.from(exec)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayCallNoticeCoroutine(assetPath, loop, null));
    }

    /**
     * 播放一条语音：提示音未在播放时，记录播放标记，取消旧协程并启动新的播放协程。
     */
    public static void playVoiceIndex(Context context, VoiceIndex voice) {
        ExecutorService exec = ThreadPools.cachedExecutor;
        Intrinsics.checkNotNullExpressionValue(exec, "Execs.cached()");
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(ExecutorsKt.from(exec));
        if (stopped.get()) return;

        String key = "voice_play_" + voice.moduleName + "_" + AppUtilsKt.md5(voice.uniqueId);
        // The flag is written before launching, so isVoiceEnabled turns true even if playback
        // later fails or is cancelled.
        MmkvStore.getInstanceById(voice.userId).putBoolean(key, true);

        Job oldJob = playJob;
        if (oldJob != null) oldJob.cancel(null);
        playJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MessagePlayTask(voice, voice.url, context, null));
    }

    /** 播放一条语音（同 {@link #playVoiceIndex}）。 */
    public static void play(Context context, VoiceIndex voice) {
        playVoiceIndex(context, voice);
    }

    /** 停止当前语音播放（同 {@link #release}）。 */
    public static void stop() {
        release();
    }

    /**
     * 取消播放协程并通知回调，复位后释放 MediaPlayer 并清空 currentVoice。
     */
    public static void release() {
        // Listeners are notified only when a voice job exists. The callback gets null, and
        // stopEvents posts null, which postValue delivers on the main thread.
        if (playJob != null) {
            playJob.cancel(null);
            Function1<? super String, Unit> callback = playCompleteCallback;
            if (callback != null) {
                callback.invoke(null);
            }
            stopEvents.postValue(null);
        }
        // After this method, player is null on every normal return. A reset failure releases it in
        // the catch; otherwise the finally releases it, so the next playFile builds a new player.
        try {
            MediaPlayer p = player;
            if (p != null) p.reset();
            // currentVoice is cleared only when reset does not throw.
            currentVoice = null;
        } catch (Exception e) {
            MediaPlayer p = player;
            if (p != null) {
                p.release();
                player = null;
                return;
            }
            player = null;
        } finally {
            MediaPlayer p = player;
            if (p != null) {
                p.release();
                player = null;
            }
        }
    }
}
