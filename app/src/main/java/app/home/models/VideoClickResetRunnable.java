/*
 * Makes the say-hi view clickable again once VideoClickListener's posted 500 ms delay ends.
 */
package app.home.models;

import android.view.View;

public final class VideoClickResetRunnable implements Runnable {
    public final View clickView;

    @Override
    public final void run() {
        clickView.setClickable(true);
    }

    public VideoClickResetRunnable(View rootView) {
        this.clickView = rootView;
    }
}
