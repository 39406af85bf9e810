/*
 * Makes the full image that FullImageClickListener disabled clickable again, 500 ms after the
 * click.
 */
package app.alert;

import android.view.View;

public class FullImageReenable implements Runnable {
    public final View target;

    public FullImageReenable(View target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.setClickable(true);
    }
}
