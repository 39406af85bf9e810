/*
 * SelectType1Listener schedules this 500 ms after a tap to make the record-voice view clickable
 * again.
 */
package app.assistant;

import android.view.View;

public final class SelectType1ReenableRunnable implements Runnable {
    public final View $clickView;

    public SelectType1ReenableRunnable(View view) {
        this.$clickView = view;
    }

    @Override
    public final void run() {
        this.$clickView.setClickable(true);
    }
}
