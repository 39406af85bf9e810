/*
 * Makes clickable again the view that DiamondClickListener disabled; it is posted 500 ms after
 * each tap.
 */
package app.charge;

import android.view.View;

public final class DiamondReenableRunnable implements Runnable {
    public final View clickedView;

    public DiamondReenableRunnable(View clickedView) {
        this.clickedView = clickedView;
    }

    @Override
    public final void run() {
        clickedView.setClickable(true);
    }
}
