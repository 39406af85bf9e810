package app.relation;

import android.view.View;

/**
 * Makes the row root clickable again when the listener's 500 ms delay ends.
 */
public final class VisitorRootEnableRunnable implements Runnable {
    public final View view;

    public VisitorRootEnableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
