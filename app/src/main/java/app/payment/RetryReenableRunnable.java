/*
 * Runnable posted by RetryClickListener that makes the stored view clickable again when it runs.
 */
package app.payment;

import android.view.View;

public final class RetryReenableRunnable implements Runnable {
    public final View view;

    public RetryReenableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
