/*
 * Makes the captured view clickable again; posted by the confirm listener 500 ms after a tap.
 */
package app.recharge;

import android.view.View;

public final class ConfirmReenableRunnable implements Runnable {

    public final View view;

    @Override
    public final void run() {
        view.setClickable(true);
    }

    public ConfirmReenableRunnable(View view) {
        this.view = view;
    }
}
