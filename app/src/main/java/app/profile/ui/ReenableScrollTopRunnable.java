/*
 * Makes the view clickable again; ScrollTopClickListener posts it 500 ms after disabling the view.
 */
package app.profile.ui;

import android.view.View;

public final class ReenableScrollTopRunnable implements Runnable {

    public final View view;

    public ReenableScrollTopRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
