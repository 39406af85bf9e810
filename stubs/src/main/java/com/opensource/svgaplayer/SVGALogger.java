// Stand-in for SVGAPlayer's SVGALogger (JitPack only, not served here): the switch for the
// player's log; the stand-in parser logs why a file could not be read while it is on.
package com.opensource.svgaplayer;

import android.util.Log;

public final class SVGALogger {
    private static volatile boolean logEnabled = false;

    private SVGALogger() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    static void e(String tag, String msg, Throwable error) {
        if (logEnabled) {
            Log.e("SVGALog." + tag, msg, error);
        }
    }
}
