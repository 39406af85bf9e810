/*
 * Posted 500 ms after a connecting-state click; makes that view clickable again.
 */
package app.call.ui2;

import android.view.View;

public final class TtCallResetRunnable implements Runnable {
    public final View view;

    public TtCallResetRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
