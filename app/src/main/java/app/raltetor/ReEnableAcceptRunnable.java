/*
 * Runnable that AcceptClickListener posts with a 500 ms delay to make the accept button clickable
 * again.
 */
package app.raltetor;

import android.view.View;

public final class ReEnableAcceptRunnable implements Runnable {

    public final View view;

    public ReEnableAcceptRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setClickable(true);
    }

}
