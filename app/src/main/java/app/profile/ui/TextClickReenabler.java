/*
 * Runnable that makes the view clickable again after TextItemClickListener's 500 ms tap lock.
 */
package app.profile.ui;

import android.view.View;

public final class TextClickReenabler implements Runnable {
    public final View view;

    public TextClickReenabler(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
