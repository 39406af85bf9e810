/*
 * PinTopClickListener posts this with a delay; running it makes the held view clickable again.
 */
package app.chat;

import android.view.View;

public final class PinTopReenableRunnable implements Runnable {
    public final View view;

    public PinTopReenableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
