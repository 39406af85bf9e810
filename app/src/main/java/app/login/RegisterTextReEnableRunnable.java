/*
 * Restores clickability of the text view that RegisterTextClickListener disabled, once its 500 ms
 * delay elapses.
 */
package app.login;

import android.view.View;

 public final class RegisterTextReEnableRunnable implements Runnable {
    @Override
    public final void  run() {
        this.view.setClickable(true);
    }

    public RegisterTextReEnableRunnable(View view) {
        this.view = view;
    }

    public final View view;
}
