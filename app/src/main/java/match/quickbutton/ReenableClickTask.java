/*
 * A Runnable posted after a delay that makes the stored view clickable again, ending the click
 * block.
 */
package match.quickbutton;

import android.view.View;

public final class ReenableClickTask implements Runnable {

    public final View view;

    public ReenableClickTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
