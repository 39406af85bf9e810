/*
 * Makes the given view clickable again, and is posted by AvatarClickListener to end its 500 ms
 * lockout.
 */
package app.feed;

import android.view.View;

public final class AvatarReenableRunnable implements Runnable {
    public final View view;

    public AvatarReenableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
