/*
 * Makes the close icon clickable again; VipCloseClickListener posts it 500 ms after each tap.
 */
package app.charge;

import android.view.View;

public final class VipCloseReenableRunnable implements Runnable {
    public final View clickedView;

    public VipCloseReenableRunnable(View clickedView) {
        this.clickedView = clickedView;
    }

    @Override
    public final void run() {
        clickedView.setClickable(true);
    }
}
