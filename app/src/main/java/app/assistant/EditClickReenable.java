/*
 * A Runnable that EditClickListener posts with a 500 ms delay to make the edit button clickable
 * again after a tap.
 */
package app.assistant;

import android.view.View;

public final class EditClickReenable implements Runnable {
    public final View $this_setOnOneClickListener;

    public EditClickReenable(View view) {
        this.$this_setOnOneClickListener = view;
    }

    @Override
    public final void run() {
        this.$this_setOnOneClickListener.setClickable(true);
    }
}
