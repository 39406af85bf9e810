/*
 * Restores clickability on the captured view; the cancel listener posts it 500 ms after a tap.
 */
package app.recharge;

import android.view.View;

public final class CancelReenableRunnable implements Runnable {

    public final View view;

    @Override
    public final void run() {
        view.setClickable(true);
    }

    public CancelReenableRunnable(View view) {
        this.view = view;
    }
}
