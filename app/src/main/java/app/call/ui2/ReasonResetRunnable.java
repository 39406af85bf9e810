/*
 * Posted 500 ms after a chip tap; makes the chip clickable again.
 */
package app.call.ui2;

import android.view.View;

public final class ReasonResetRunnable implements Runnable {
    public final View view;

    public ReasonResetRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
