/*
 * Runnable that makes its captured view clickable again. FeedToolbarClickListener posts it 500 ms
 * after it disables the back button.
 */
package app.feed;

import android.view.View;

public final class FeedClickReenableRunnable implements Runnable {

    public final View $this_setOnThrottledClickListener;


    @Override
    public final void run() { this.$this_setOnThrottledClickListener.setClickable(true); }

    public FeedClickReenableRunnable(View view) {
        this.$this_setOnThrottledClickListener = view;
    }
}
