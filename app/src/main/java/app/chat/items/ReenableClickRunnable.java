/*
 * Posted by ClickDebounceListener to make its view clickable again once the 500 ms delay ends.
 */
package app.chat.items;

import android.view.View;

public final class ReenableClickRunnable implements Runnable {
    @Override
    public final void run() {
        this.view.setClickable(true);
    }

    public ReenableClickRunnable(View view) {
        this.view = view;
    }

    public final View view;
}
