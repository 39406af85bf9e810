/*
 * Makes the captured view clickable again when run; ButtonClickListener posts it 500 ms after
 * disabling the button.
 */
package app.chat;

import android.view.View;

public final class ButtonClickReset implements Runnable {
    public final View $this_OnClick;

    public ButtonClickReset(View view) {
        this.$this_OnClick = view;
    }

    @Override
    public final void run() {
        this.$this_OnClick.setClickable(true);
    }
}
