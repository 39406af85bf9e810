/*
 * Runnable that makes a view clickable again; ActionClickListener posts it to end the 500 ms
 * debounce.
 */
package app.recommend;

import android.view.View;

public final class ActionClickReenabler implements Runnable {
    public final View view;

    @Override
    public final void run() {
        this.view.setClickable(true);
    }

    public ActionClickReenabler(View view) {
        this.view = view;
    }
}
