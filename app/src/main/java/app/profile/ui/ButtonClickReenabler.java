/*
 * Runnable that makes the button clickable again after VoiceSignButtonClickListener's 500 ms tap
 * lock.
 */
package app.profile.ui;

import android.view.View;

public final class ButtonClickReenabler implements Runnable {
    public final View view;

    public ButtonClickReenabler(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
