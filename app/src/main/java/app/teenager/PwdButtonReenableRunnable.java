/*
 * Posted by PwdButtonClickListener 500 ms after a click; it makes the main button clickable again,
 * which ends its debounce window.
 */
package app.teenager;

import android.view.View;

public final class PwdButtonReenableRunnable implements Runnable {
    public final View $this_OnClick;

    public PwdButtonReenableRunnable(View view) {
        this.$this_OnClick = view;
    }

    @Override
    public final void run() {
        View view = this.$this_OnClick;
        view.setClickable(true);
    }
}
