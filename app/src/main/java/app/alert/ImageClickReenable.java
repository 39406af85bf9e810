/*
 * Makes the close icon that ImageClickListener disabled clickable again, 500 ms after the click.
 */
package app.alert;

import android.view.View;

public class ImageClickReenable implements Runnable {
    public final View target;

    public ImageClickReenable(View target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.setClickable(true);
    }
}
