/*
 * Makes a voice row's content view clickable again once the 500 ms delay has passed.
 */
package app.assistant;

import android.view.View;

public final class VoiceContentReenableRunnable implements Runnable{
    public final View view;

    public VoiceContentReenableRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.setClickable(true);
    }
}
