/*
 * Runnable that makes the view clickable again, ending the tap lock set by AuthItemClickListener.
 */
package app.profile.ui;

import android.view.View;

public final class AuthClickReenabler implements Runnable {
    public final View view;

    public AuthClickReenabler(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
