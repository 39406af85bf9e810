/*
 * Holds the PAG cache directory path in a static field, which the nested initializer fills at
 * startup from the context's cache directory and then creates on disk. The path ends with a
 * separator, so a file name can be appended to it directly. The field is assigned before the try
 * block, so it keeps the path even when creating the directory throws; that exception is caught
 * and logged instead of escaping the initializer.
 */
package app.voice;

import android.content.Context;
import android.util.Log;

import app.startup2.Initializer;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.coroutines.Continuation;

/**
 * PAG 资源的本地缓存目录。
 */
public final class PagCache {

    static {
        CoroutineScopeKt.MainScope();
        new ArrayList<>();
    }

    /** 缓存根目录；由 {@link PagCacheInitializer} 在启动时填入。 */
    public static String cacheDir = "";

    /**
     * 启动时把 {@code cacheDir} 设为 {@code <cacheDir>/pagCache/}，目录不存在时创建。
     */
    public static final class PagCacheInitializer implements Initializer {

        @Override
        public Object initialize(Context context, Continuation<? super Unit> completion) {
            Intrinsics.checkNotNullParameter(context, "context");
            PagCache.cacheDir = context.getCacheDir().getAbsolutePath()
                    + File.separator + "pagCache" + File.separator;
            try {
                File dir = new File(PagCache.cacheDir);
                if (!dir.exists()) {
                    // mkdir makes only the final pagCache level, under the directory that
                    // getCacheDir returns.
                    dir.mkdir();
                }
                if (com.google.gson.internal.g_2.b) {
                    String msg = "init cache success -> " + PagCache.cacheDir;
                    if (msg == null)
                        return Unit.INSTANCE;
                    Log.d("PAG_UTILS", msg.toString());
                }
            } catch (Exception e) {
                if (com.google.gson.internal.g_2.d) {
                    String errMsg = "init cache failed -> " + e.getLocalizedMessage();
                    Log.e("PAG_UTILS", String.valueOf(errMsg == null ? null : errMsg), null);
                }
            }
            // The same Unit result is returned whether the directory step succeeded or threw.
            return Unit.INSTANCE;
        }
    }
}
