/*
 * Runnable that makes its stored view clickable again; AgeClickListener posts it 500 ms after each
 * tap.
 */
package app.profile.ui;

import android.view.View;

public final class ReenableAgeClickTask implements Runnable {
    public final View view;

    public ReenableAgeClickTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
