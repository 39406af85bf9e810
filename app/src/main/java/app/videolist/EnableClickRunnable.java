/*
 * Runnable that makes the stored view clickable again; VideoCallClickListener posts it 500 ms
 * after disabling the button, so repeated taps are throttled.
 */
package app.videolist;

import android.view.View;

public final class EnableClickRunnable implements Runnable {
    public final View clickView;

    public EnableClickRunnable(final View clickView) {
        this.clickView = clickView;
    }
    
    @Override
    public final void run() {
        this.clickView.setClickable(true);
    }
}
