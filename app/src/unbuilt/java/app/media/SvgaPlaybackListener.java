package app.media;

import android.util.Log;

import cn.jalvatra.android.widget.CusBottomBar;

import com.google.gson.internal.LogConfig;

import svga.SvgaCallback;

/**
 * Only logs the end of playback, and only when debug logging is on. Pause, repeat and step events
 * are ignored.
 */
public final class SvgaPlaybackListener implements SvgaCallback {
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
        if (LogConfig.debug) {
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
