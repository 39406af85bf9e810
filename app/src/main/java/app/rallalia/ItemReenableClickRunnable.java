/*
 * Posted by ItemClickListener after a row tap; when it runs, it makes the held view clickable
 * again, which ends the tap-debounce window.
 */
package app.rallalia;

import android.view.View;

public final class ItemReenableClickRunnable implements Runnable {
    public final View view;

    @Override
    public final void run() {
        this.view.setClickable(true);
    }

    public ItemReenableClickRunnable(View view) {
        this.view = view;
    }
}
