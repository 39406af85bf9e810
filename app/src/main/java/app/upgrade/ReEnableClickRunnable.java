/*
 * Posted after a click to make the stored view clickable again, which ends the throttle window.
 */
package app.upgrade;

import android.view.View;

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
