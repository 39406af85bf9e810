/*
 * Makes the held view clickable again when ImageClickListener's 500 ms delay elapses.
 */
package app.login;

import android.view.View;

    public final class ImageReEnableRunnable implements Runnable {
    @Override
    public final void  run() {
        this.view.setClickable(true);
    }

    public ImageReEnableRunnable(View view) {
        this.view = view;
    }
    public final View view;
}
