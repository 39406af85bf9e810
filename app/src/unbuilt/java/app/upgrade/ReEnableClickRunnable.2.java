package app.upgrade;

import android.view.View;

/**
 * Posted with a delay to make a view clickable again.
 */
public final class ReEnableClickRunnable implements Runnable {

    public final View view;

    public ReEnableClickRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
