/*
 * Runnable that makes its stored view clickable again; HeightClickListener posts it 500 ms after
 * each tap.
 */
package app.profile.ui;

import android.view.View;

public final class ReenableHeightClickTask implements Runnable {
    public final View view;

    public ReenableHeightClickTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
