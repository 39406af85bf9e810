/*
 * A Runnable posted by ContentClickListener that makes the held view clickable again, which ends
 * the 500 ms debounce window.
 */
package app.assistant;

import android.view.View;

public final class ContentClickReenable implements Runnable {
    public final View $this_setOnOneClickListener;

    public ContentClickReenable(View view) {
        this.$this_setOnOneClickListener = view;
    }

    @Override
    public final void run() {
        this.$this_setOnOneClickListener.setClickable(true);
    }
}
