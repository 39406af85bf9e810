/*
 * Makes the close icon that FullImageCloseListener disabled clickable again, 500 ms after the
 * click.
 */
package app.alert;

import android.view.View;

public class FullImageCloseReenable implements Runnable {
    public final View target;

    public FullImageCloseReenable(View target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.setClickable(true);
    }
}
