/*
 * Re-enables clicks on a voice row's edit button after the 500 ms debounce delay.
 */
package app.assistant;

import android.view.View;

public final class VoiceEditReenableRunnable implements Runnable{
    public final View view;

    public VoiceEditReenableRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.setClickable(true);
    }
}
