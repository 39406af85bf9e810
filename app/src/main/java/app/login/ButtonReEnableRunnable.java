/*
 * Restores clickability of the view that ButtonClickListener disabled, running 500 ms after the
 * tap.
 */
package app.login;

import android.view.View;

    public final class ButtonReEnableRunnable implements Runnable {
    @Override
    public final void  run() {
        this.view.setClickable(true);
    }

    public ButtonReEnableRunnable(View view) {
        this.view = view;
    }
    public final View view;
}
