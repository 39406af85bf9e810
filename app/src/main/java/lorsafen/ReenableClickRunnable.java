/*
 * Posted with a 500 ms delay by DelayedClickListener to make a clicked button clickable again.
 */
package lorsafen;

import android.view.View;

public final class ReenableClickRunnable implements Runnable {
    public final View primaryButton;

    public ReenableClickRunnable(View primaryButton) {
        this.primaryButton = primaryButton;
    }

    @Override
    public void run() {
        // Re-enable clickable after delay
        this.primaryButton.setClickable(true);
    }
}
