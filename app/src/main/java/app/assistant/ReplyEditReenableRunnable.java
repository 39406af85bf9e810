/*
 * Restores clickability of the edit button 500 ms after ReplyEditClickListener disabled it.
 */
package app.assistant;

import android.view.View;

public final class ReplyEditReenableRunnable implements Runnable{
    public final View view;

    public ReplyEditReenableRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.setClickable(true);
    }
}
