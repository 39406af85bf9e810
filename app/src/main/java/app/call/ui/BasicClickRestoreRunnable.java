/*
 * Turns the given view's clickability back on; BasicClickListener posts it 500 ms after disabling
 * the view.
 */
package app.call.ui;

import android.view.View;

public final class BasicClickRestoreRunnable implements Runnable {
    public final View view;

    public BasicClickRestoreRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
