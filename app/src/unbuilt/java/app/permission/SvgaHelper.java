package app.permission;

import android.util.Log;

import bd.Intrinsics;
import com.google.gson.internal.g_2;
import com.opensource.svgaplayer.SVGAImageView;
import ad.Function0;
import ad.Function1;
import pc.Unit;
import ta.SvgaParser;
import ta.VideoItem;

import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SvgaHelper {
    /**
     * Set once initCallback has run. While initCallback is null it stays false, and each later
     * load tries again.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static Function0<Unit> initCallback = null;

    // each set bit of defaultsMask replaces the matching argument with its default value
    public static final void loadAsset(SVGAImageView view, String assetName, Function1<? super VideoItem, Unit> onLoaded, boolean preloadOnly, int defaultsMask) {
        // Bit 2 clears onLoaded and bit 8 forces preloadOnly to false.
        if ((defaultsMask & 2) != 0) {
            onLoaded = null;
        }
        if ((defaultsMask & 8) != 0) {
            preloadOnly = false;
        }
        Intrinsics.checkNotNullParameter(view, "");
        Intrinsics.checkNotNullParameter(assetName, "");
        // An empty name only logs, and onLoaded is never called.
        if (assetName.length() == 0) {
            if (g_2.b) Log.d("SVGA_HELPER", "assert file name is empty".toString());
        } else {

            if (!initialized.get()) {
                var cb = initCallback;
                if (cb != null) {

                    cb.invoke();
                    initialized.set(true);
                }
            }

            SvgaParser.loadAsset(SvgaParser.sharedParser, assetName, new SvgaFileLoadListener(preloadOnly, onLoaded, view, (Function0<Unit>) null));
        }
    }

    // each set bit of defaultsMask replaces the matching argument with its default value
    public static final void loadUrl(SVGAImageView view, String urlText, Function1<? super VideoItem, Unit> onLoaded, Function0<Unit> onError, int defaultsMask) {
        // Bit 2 clears onLoaded and bit 4 clears onError.
        if ((defaultsMask & 2) != 0) {
            onLoaded = null;
        }
        if ((defaultsMask & 4) != 0) {
            onError = null;
        }
        Intrinsics.checkNotNullParameter(urlText, "");
        // Empty text, like a malformed URL below, returns after logging and never calls onError.
        if (urlText.length() == 0) {
            if (g_2.b) Log.d("SVGA_HELPER", "url string is empty".toString());
            return;
        }

        URL url;
        try {
            url = new URL(urlText);
        } catch (Exception e) {
            if (g_2.d) {
                String message = "url transform throw " + e;
                Log.e("SVGA_HELPER", String.valueOf(message), null);
            }

            url = null;
        }

        if (url == null) {
            if (g_2.b) Log.d("SVGA_HELPER", "url is null".toString());
            return;
        }

        if (!initialized.get()) {
            var cb = initCallback;
            if (cb != null) {

                cb.invoke();
                initialized.set(true);
            }
        }

        // preloadOnly is always false here, so the view is always updated.
        SvgaParser.loadUrl(SvgaParser.sharedParser, url, new SvgaUrlLoadListener(false, onLoaded, view, onError));
    }
}
