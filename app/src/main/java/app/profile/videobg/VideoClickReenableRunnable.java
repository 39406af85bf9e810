/*
 * Runnable that makes its captured view clickable again. LocalVideoClickListener posts it 500 ms
 * after disabling a video thumbnail.
 */
package app.profile.videobg;

import android.view.View;

public final class VideoClickReenableRunnable implements Runnable {

    public final View $this_setOnThrottledClickListener;


    @Override
    public final void run() { this.$this_setOnThrottledClickListener.setClickable(true); }

    public VideoClickReenableRunnable(View view) {
        this.$this_setOnThrottledClickListener = view;
    }
}
