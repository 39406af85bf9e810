/*
 * Coroutine body that playCallNotice launches on the cached thread pool to play one asset sound on
 * the shared noticePlayer. It resets that player, opens the asset descriptor, creates the player
 * on first use and stores it back in VoicePlayer.noticePlayer. It then sets the data source,
 * attaches a LoopCompletionListener, prepares synchronously and starts. Playback errors are logged
 * and swallowed, while a failure to open the asset is rethrown to the launching job.
 */
package app.voice;

import kotlin.jvm.functions.Function2;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.util.Log;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(
        c = "pub.fury.scaffold.utils.VoicePlayer$doPlayCallNotice$1",
        f = "VoicePlayer.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PlayCallNoticeCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String assetPath;
    public final boolean loop;

    public PlayCallNoticeCoroutine(String assetPath, boolean loop, Continuation<? super PlayCallNoticeCoroutine> completion) {
        super(2, (Continuation) completion);
        this.assetPath = assetPath;
        this.loop = loop;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // create copies assetPath and loop into a fresh instance bound to the given completion,
        // and invoke below runs that copy.
        return (Continuation<Unit>) (Continuation) new PlayCallNoticeCoroutine(assetPath, loop, (Continuation<? super PlayCallNoticeCoroutine>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> continuation) {
        // The body has no suspension point, so invokeSuspend runs to the end in this single call
        // and returns Unit.
        return ((PlayCallNoticeCoroutine) (Object) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            try {
                MediaPlayer player = VoicePlayer.noticePlayer;
                // Reset returns a player left playing or prepared by an earlier call to the idle
                // state, which setDataSource requires.
                if (player != null) player.reset();
            } catch (Exception ignored) {
                // 复位失败时忽略，下面照常重新设置数据源
            }

            AssetManager am = Utils.getApp().getAssets();
            String path = this.assetPath;
            // openFd throws IOException when the asset is missing or stored compressed. That
            // happens outside the inner try, so it reaches the outer catch and is rethrown.
            AssetFileDescriptor afd = am.openFd(path);
            Intrinsics.checkNotNullExpressionValue(afd, "getApp().assets.openFd(assetPath)");
            try {
                MediaPlayer player = VoicePlayer.noticePlayer;
                if (player == null) {
                    player = new MediaPlayer();
                    VoicePlayer.noticePlayer = player;
                }
                player.setAudioAttributes(VoicePlayer.createAudioAttributes());
                // A negative declared length means the descriptor has no fixed extent, so the
                // whole file is used. Otherwise, offset and length pick the asset's bytes out of
                // the larger file the descriptor points into.
                if (afd.getDeclaredLength() < 0) {
                    player.setDataSource(afd.getFileDescriptor());
                } else {
                    player.setDataSource(
                            afd.getFileDescriptor(),
                            afd.getStartOffset(),
                            afd.getDeclaredLength()
                    );
                }
                boolean looping = this.loop;
                player.setOnCompletionListener(new LoopCompletionListener(path, looping));
                // prepare blocks until the source is ready. Here it blocks a cached-pool thread,
                // not the thread that called playCallNotice.
                player.prepare();
                player.start();
            } catch (IllegalStateException e) {
                if (com.google.gson.internal.g_2.d) {
                    String msg = e.getLocalizedMessage();
                    Log.e("Voice", String.valueOf(msg == null ? e.getMessage() : msg), e);
                }
            } catch (IOException e) {
                if (com.google.gson.internal.g_2.d) {
                    String msg = e.getLocalizedMessage();
                    Log.e("Voice", String.valueOf(msg == null ? e.getMessage() : msg), e);
                }
            } catch (Exception e) {
                if (com.google.gson.internal.g_2.d) {
                    String msg = e.getLocalizedMessage();
                    Log.e("Voice", String.valueOf(msg == null ? e.getMessage() : msg), e);
                }
            } finally {
                try {
                    afd.close();
                } catch (IOException ignored) {
                    // 关闭失败时忽略，播放器已持有自己的描述符副本
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Rethrows the original Throwable unchanged, checked ones included, so the job fails
            // with the real cause.
            throw sneakyThrow(thrown);
        }
    }

    /** 原样抛出受检异常（如 openFd 的 IOException），无需在方法签名中声明。 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
