/*
 * Runnable that makes a view clickable again; ItemClickListener posts it to end the 500 ms
 * debounce after a row tap.
 */
package app.recommend;

import android.view.View;

public final class ClickableReenabler implements Runnable {
    public final View view;

    @Override
    public final void run() {
        this.view.setClickable(true);
    }

    public ClickableReenabler(View view) {
        this.view = view;
    }
}
