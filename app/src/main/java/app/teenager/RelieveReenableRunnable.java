/*
 * Posted by RelieveClickListener 500 ms after a click; it makes the relieve page's close view
 * clickable again, which ends the debounce window.
 */
package app.teenager;

import android.view.View;

public final class RelieveReenableRunnable implements Runnable {
    public final View $this_OnClick;

    public RelieveReenableRunnable(View view) {
        this.$this_OnClick = view;
    }

    @Override
    public final void run() {
        View view = this.$this_OnClick;
        view.setClickable(true);
    }
}
