/*
 * Playback callback for an SVGA view in the bottom bar. Only the end of playback does anything: it
 * logs under the bar's tag when g_2.b is set.
 */
package app.media;

import android.util.Log;

import cn.jalvatra.android.widget.CusBottomBar;

import com.google.gson.internal.g_2;

import com.opensource.svgaplayer.SVGACallback;

public final class SvgaPlaybackListener implements SVGACallback {
    public final CusBottomBar bottomBar;

    public SvgaPlaybackListener(CusBottomBar cusBottomBar) {
        this.bottomBar = cusBottomBar;
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onFinished() {
        String tag = this.bottomBar.tag;
        if (g_2.b) {
            Log.d(tag, "play svga finished".toString());
        }
    }

    @Override
    public final void onRepeat() {
    }

    @Override
    public final void onStep() {
    }
}
