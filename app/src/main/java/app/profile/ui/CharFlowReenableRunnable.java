/*
 * Makes the char-flow view clickable again once its listener's 500 ms delay has passed.
 */
package app.profile.ui;

import android.view.View;

public final class CharFlowReenableRunnable implements Runnable {
    public final View $this_OnClick;

    public CharFlowReenableRunnable(View view) {
        this.$this_OnClick = view;
    }

    @Override
    public final void run() {
        this.$this_OnClick.setClickable(true);
    }
}
