/*
 * Posted by CharmUserClickListener with a 500 ms delay. When it runs, it makes the row clickable
 * again, ending the block that onClick started.
 */
package app.party3;

import android.view.View;

public final class ReenableCharmClickRunnable implements Runnable {
    public final View clickableView;

    public ReenableCharmClickRunnable(View clickableView) {
        this.clickableView = clickableView;
    }

    @Override
    public final void run() {
        clickableView.setClickable(true);
    }
}
