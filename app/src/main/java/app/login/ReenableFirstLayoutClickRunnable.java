/*
 * Posted by FirstLayoutClickListener; run makes the layout clickable again, ending its 500 ms
 * block.
 */
package app.login;

import android.view.View;

public final class ReenableFirstLayoutClickRunnable implements Runnable {
    public final View view;

    public ReenableFirstLayoutClickRunnable(View view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.view.setClickable(true);
    }
}
