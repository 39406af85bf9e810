/*
 * Runnable, posted after a click, that makes the given view clickable again when it runs.
 */
package app.chat.voice;

import android.view.View;

public final class NameCardClickableReset implements Runnable {
    public final View view;

    public NameCardClickableReset(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
