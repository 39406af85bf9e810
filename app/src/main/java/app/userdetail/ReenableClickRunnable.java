/*
 * Runnable that makes a view clickable again, posted by DebouncedClickListener after its delay.
 */
package app.userdetail;

import android.view.View;

public final class ReenableClickRunnable implements Runnable {
    public final View clickView;

    public ReenableClickRunnable(View clickView) {
        this.clickView = clickView;
    }

    @Override
    public final void run() {
        this.clickView.setClickable(true);
    }
}
