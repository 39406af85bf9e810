/*
 * Posted by DebouncedClickListener 500 ms after a click to make the view clickable again.
 */
package app.ui.base;

import android.view.View;

public final class ReenableClickRunnable implements Runnable {
    public final View clickableView;

    public ReenableClickRunnable(View view) {
        this.clickableView = view;
    }

    @Override
    public final void run() {
        clickableView.setClickable(true);
    }
}
