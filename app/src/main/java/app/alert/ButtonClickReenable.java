/*
 * Makes the view that ButtonClickListener disabled clickable again, 500 ms after the click.
 */
package app.alert;

import android.view.View;

public class ButtonClickReenable implements Runnable {
    public final View target;

    public ButtonClickReenable(View target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.setClickable(true);
    }
}
