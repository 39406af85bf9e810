/*
 * Runnable that makes its view clickable again; ConfirmClickListener posts it 500 ms after
 * disabling the button.
 */
package app.dialog;

import android.view.View;

public final class ConfirmClickReset implements Runnable {

    public final View view;

    @Override
    public final void run() {
        view.setClickable(true);
    }

    public ConfirmClickReset(View view) {
        this.view = view;
    }
}
