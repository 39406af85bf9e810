/*
 * Posted by SayHiClickListener after a tap; when it runs, it makes the held view clickable again,
 * which ends the debounce window.
 */
package app.rallalia;

import android.view.View;

public final class SayHiReenableClickRunnable implements Runnable {
    public final View view;

    @Override
    public final void run() {
        this.view.setClickable(true);
    }

    public SayHiReenableClickRunnable(View view) {
        this.view = view;
    }
}
