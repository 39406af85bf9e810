/*
 * Makes the given view clickable again, and is posted by MoreClickListener to end its 500 ms
 * lockout.
 */
package app.feed;

import android.view.View;

public final class MoreReenableRunnable implements Runnable {
    public final View view;

    public MoreReenableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
