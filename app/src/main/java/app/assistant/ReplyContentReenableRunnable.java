/*
 * Posted 500 ms after a content tap to make the tapped view clickable again.
 */
package app.assistant;

import android.view.View;

public final class ReplyContentReenableRunnable implements Runnable{
    public final View view;

    public ReplyContentReenableRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.setClickable(true);
    }
}
