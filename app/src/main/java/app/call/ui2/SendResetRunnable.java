/*
 * Posted 500 ms after a submit_button click; makes it clickable again.
 */
package app.call.ui2;

import android.view.View;

public final class SendResetRunnable implements Runnable {
    public final View view;

    public SendResetRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
