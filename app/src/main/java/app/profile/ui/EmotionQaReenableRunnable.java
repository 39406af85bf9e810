/*
 * Restores clicks on the Q&A row once its listener's 500 ms delay has elapsed.
 */
package app.profile.ui;

import android.view.View;

public final class EmotionQaReenableRunnable implements Runnable {
    public final View $this_OnClick;

    public EmotionQaReenableRunnable(View view) {
        this.$this_OnClick = view;
    }

    @Override
    public final void run() {
        this.$this_OnClick.setClickable(true);
    }
}
