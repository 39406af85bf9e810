/*
 * Startup step that installs the platform HTTP response cache in an "http" folder under the app
 * cache directory, capped at 134217728 bytes (128 MiB). Any exception is swallowed and is logged
 * at debug level only when g_2.b is set. Initialization returns Unit whether or not the install
 * worked.
 */
package app.permission;

import android.content.Context;
import android.net.http.HttpResponseCache;
import android.util.Log;

import app.startup2.Initializer;
import com.google.gson.internal.g_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.io.File;

public final class HttpCacheInitializer implements Initializer {
    @Override
    public final Object initialize(Context context, Continuation<? super Unit> continuation) {
        var cacheDir = new File(context.getCacheDir(), "http");
        try {
            HttpResponseCache.install(cacheDir, 128 * 1024 * 1024L);
        } catch (Exception e) {
            if (g_2.b) {
                var msg = "svga cache init failed " + e;
                var src = msg != null ? (CharSequence) msg : null;
                if (src != null) Log.d("INIT", src.toString());
            }
        }
        return Unit.INSTANCE;
    }
}
