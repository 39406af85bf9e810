/*
 * Makes the primary pay button clickable again; PrimaryPayClickListener posts it 500 ms after each
 * tap.
 */
package app.charge;

import android.view.View;

public final class PrimaryReenableRunnable implements Runnable {
    public final View clickedView;

    public PrimaryReenableRunnable(View clickedView) {
        this.clickedView = clickedView;
    }

    @Override
    public final void run() {
        clickedView.setClickable(true);
    }
}
