/*
 * Makes the close icon that LevelIconClickListener disabled clickable again, 500 ms after the
 * click.
 */
package app.alert;

import android.view.View;

public class LevelIconReenable implements Runnable {
    public final View target;

    public LevelIconReenable(View target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.setClickable(true);
    }
}
