/*
 * Delayed task posted by ItemClickListener that makes the row clickable again once its 500 ms
 * lockout ends.
 */
package minetia;

import android.view.View;

public final class ItemReenableRunnable implements Runnable {

    public final View view;

    public ItemReenableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
