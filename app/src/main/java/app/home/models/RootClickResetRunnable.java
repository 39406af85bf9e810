/*
 * Makes the view RootClickListener disabled clickable again once the posted 500 ms delay ends.
 */
package app.home.models;

import android.view.View;

public final class RootClickResetRunnable implements Runnable {
    public final View clickView;

    @Override
    public final void run() {
        clickView.setClickable(true);
    }

    public RootClickResetRunnable(View rootView) {
        this.clickView = rootView;
    }
}
