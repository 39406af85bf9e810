/*
 * Runnable that makes its captured view clickable again. LocalVideoClickListener2 posts it 500 ms
 * after disabling a video row.
 */
package app.profile.videobg;

import android.view.View;

public final class LocalVideoClickReenableRunnable implements Runnable {

    public final View $this_setOnThrottledClickListener;


    @Override
    public final void run() { this.$this_setOnThrottledClickListener.setClickable(true); }

    public LocalVideoClickReenableRunnable(View view) {
        this.$this_setOnThrottledClickListener = view;
    }
}
