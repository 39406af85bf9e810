package app.profile.edit;

import android.view.View;

/**
 * Posted 500 ms after a start tap; it makes the start button clickable again.
 */
public final class ReEnableStartRunnable implements Runnable {
    public final View $this_onClick;

    public ReEnableStartRunnable(View view) {
        this.$this_onClick = view;
    }

    @Override
    public final void run() {
        this.$this_onClick.setClickable(true);
    }
}
