/*
 * Posted by AvatarClickListener with a 500 ms delay. When it runs, it makes the podium avatar
 * clickable again, ending the block that onClick started.
 */
package app.party3;

import android.view.View;

public final class ReenableClickRunnable implements Runnable {
    public final View clickableView;

    public ReenableClickRunnable(View clickableView) {
        this.clickableView = clickableView;
    }

    @Override
    public final void run() {
        clickableView.setClickable(true);
    }
}
