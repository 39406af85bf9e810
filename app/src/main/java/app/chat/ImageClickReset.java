/*
 * Makes the captured view clickable again; ImageClickListener posts it 500 ms after a tap.
 */
package app.chat;

import android.view.View;

public final class ImageClickReset implements Runnable {
    public final View $this_OnClick;

    public ImageClickReset(View view) {
        this.$this_OnClick = view;
    }

    @Override
    public final void run() {
        this.$this_OnClick.setClickable(true);
    }
}
