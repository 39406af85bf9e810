/*
 * Makes the secondary pay button clickable again; SecondaryPayClickListener posts it 500 ms after
 * each tap.
 */
package app.charge;

import android.view.View;

public final class SecondaryReenableRunnable implements Runnable {
    public final View clickedView;

    public SecondaryReenableRunnable(View clickedView) {
        this.clickedView = clickedView;
    }

    @Override
    public final void run() {
        clickedView.setClickable(true);
    }
}
