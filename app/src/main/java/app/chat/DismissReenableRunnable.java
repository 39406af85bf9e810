/*
 * DismissClickListener posts this with a delay; running it makes the held view clickable again.
 */
package app.chat;

import android.view.View;

public final class DismissReenableRunnable implements Runnable {
    public final View view;

    public DismissReenableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
