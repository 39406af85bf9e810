/*
 * Holds one view. CallFabClickListener posts this runnable 500 ms after it disables the button.
 */
package chat.session;

import android.view.View;

/* Re-enables clicks on the view. */
public final class ReEnableClickRunnable implements Runnable {

    public final View view;

    public ReEnableClickRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
