/*
 * SelectionClickListener posts this 500 ms after a tap to make the clicked view clickable again.
 */
package app.localimage;

import android.view.View;

public final class EnableClickDelayRunnable implements Runnable {
    public final View view;

    public EnableClickDelayRunnable(final View clickedView) {
        this.view = clickedView;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
