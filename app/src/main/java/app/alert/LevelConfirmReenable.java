/*
 * Makes the confirm button that LevelConfirmClickListener disabled clickable again, 500 ms after
 * the click.
 */
package app.alert;

import android.view.View;

public class LevelConfirmReenable implements Runnable {
    public final View target;

    public LevelConfirmReenable(View target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.setClickable(true);
    }
}
