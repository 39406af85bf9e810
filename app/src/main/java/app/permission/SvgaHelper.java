/*
 * Starts SVGA decodes from app assets or from URLs through the library's shared parser and routes
 * results to the two listener classes. Before the first decode, initCallback is run once and
 * initialized is set. While initCallback is null, the flag stays false and the check repeats on
 * every call. Early returns for empty or unusable input only log, gated by g_2.b or g_2.d.
 */
package app.permission;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.internal.g_2;
import com.opensource.svgaplayer.SVGAImageView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;
import com.opensource.svgaplayer.SVGAParser;

public final class SvgaHelper {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Must be assigned before the first load for the one-time setup to happen; once it has run,
     * later changes to it are ignored.
     */
    public static Function0<Unit> initCallback = null;

    // each set bit of defaultsMask replaces the matching argument with its default value
    public static final void loadAsset(SVGAImageView view, String assetName, Function1<? super SVGAVideoEntity, Unit> onLoaded, boolean preloadOnly, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            onLoaded = null;
        }
        if ((defaultsMask & 8) != 0) {
            preloadOnly = false;
        }
        Intrinsics.checkNotNullParameter(view, "");
        Intrinsics.checkNotNullParameter(assetName, "");
        // An empty name starts no decode and runs no callback.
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

            // A null error callback is passed, so a failed asset decode is not reported to the
            // caller.
            SVGAParser.shareParser().decodeFromAssets(assetName, new SvgaFileLoadListener(preloadOnly, onLoaded, view, (Function0<Unit>) null));
        }
    }

    // each set bit of defaultsMask replaces the matching argument with its default value
    /** loadAsset under the name the VIP pager calls it by (same arguments, mask last). */
    public static void loadSvga(SVGAImageView view, String assetName, Function1<? super SVGAVideoEntity, Unit> onLoaded, boolean preloadOnly, int defaultsMask) {
        loadAsset(view, assetName, onLoaded, preloadOnly, defaultsMask);
    }

    /**
     * Bit 2 clears onLoaded and bit 4 clears onError. Empty text, text the URL constructor rejects
     * and a null URL all return early after logging, and none of them calls onError.
     */
    public static final void loadUrl(SVGAImageView view, String urlText, Function1<? super SVGAVideoEntity, Unit> onLoaded, Function0<Unit> onError, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            onLoaded = null;
        }
        if ((defaultsMask & 4) != 0) {
            onError = null;
        }
        Intrinsics.checkNotNullParameter(urlText, "");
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

        // preloadOnly is fixed to false, so the decoded result always goes into the view.
        SVGAParser.shareParser().decodeFromURL(url, new SvgaUrlLoadListener(false, onLoaded, view, onError));
    }
}
