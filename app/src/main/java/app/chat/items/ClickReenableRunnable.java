/*
 * Runnable that makes its view clickable again when run, used after a delayed post.
 */
package app.chat.items;

import android.view.View;

public final class ClickReenableRunnable implements Runnable {
    public ClickReenableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }

    public final View view;
}
