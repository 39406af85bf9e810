// Stand-in for SVGAPlayer's SVGAParser (JitPack only, not served here). Reads .svga files from the
// app's assets or from a URL on a worker thread and hands an SVGAVideoEntity (view box, fps,
// frames) to the completion on the main thread; a file that can't be read reports onError().
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private static final SVGAParser shared = new SVGAParser(null);
    private static final ExecutorService threadPool = Executors.newCachedThreadPool();

    private Context context;

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static SVGAParser shareParser() {
        return shared;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void decodeFromAssets(final String name, final ParseCompletion callback) {
        final Context ctx = context;
        if (ctx == null) {
            // The real parser also needs init(context) before it can reach the assets.
            deliver(null, callback);
            return;
        }
        threadPool.execute(() -> {
            SVGAVideoEntity entity = null;
            try (InputStream in = ctx.getAssets().open(name)) {
                entity = new SVGAVideoEntity(SVGAVideoEntity.readAll(in));
            } catch (Exception e) {
                SVGALogger.e("SVGAParser", "decode asset " + name + " failed", e);
                entity = null;
            }
            deliver(entity, callback);
        });
    }

    public void decodeFromURL(final URL url, final ParseCompletion callback) {
        threadPool.execute(() -> {
            SVGAVideoEntity entity = null;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(20_000);
                connection.setReadTimeout(20_000);
                try (InputStream in = connection.getInputStream()) {
                    entity = new SVGAVideoEntity(SVGAVideoEntity.readAll(in));
                }
            } catch (Exception e) {
                SVGALogger.e("SVGAParser", "decode " + url + " failed", e);
                entity = null;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            deliver(entity, callback);
        });
    }

    private void deliver(final SVGAVideoEntity entity, final ParseCompletion callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (entity != null) {
                callback.onComplete(entity);
            } else {
                callback.onError();
            }
        });
    }
}
