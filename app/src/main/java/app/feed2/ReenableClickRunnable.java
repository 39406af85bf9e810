/*
 * Makes the avatar view clickable again when ContentClickListener's 500 ms delay ends.
 */
package app.feed2;

import android.view.View;

public final class ReenableClickRunnable implements Runnable {
    public final View view;

    public ReenableClickRunnable(final View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
