package app.relation;

import android.view.View;

/**
 * Re-enables the say-hi button once the listener's 500 ms delay has passed.
 */
public final class VisitorSayHiEnableRunnable implements Runnable {
    public final View view;

    public VisitorSayHiEnableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
