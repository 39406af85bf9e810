/*
 * ClickListener posts this 500 ms after a tap to make the clicked gallery cell clickable again.
 */
package app.localimage;

import android.view.View;

public final class EnableClickRunnable implements Runnable {
    public final View view;

    public EnableClickRunnable(final View targetView) {
        this.view = targetView;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
