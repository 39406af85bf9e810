/*
 * Restores clickability of the image that RegisterImageClickListener disabled, once its 500 ms
 * delay elapses.
 */
package app.login;

import android.view.View;

public final class RegisterImageReEnableRunnable implements Runnable {
    @Override
    public final void  run() {
        this.view.setClickable(true);
    }

    public RegisterImageReEnableRunnable(View view) {
        this.view = view;
    }
    public final View view;
}
