/*
 * Restores clickability of the go-chat button after the listener's 500 ms post-click delay.
 */
package app.relation;

import android.view.View;

public final class VisitorGoChatEnableRunnable implements Runnable {
    public final View view;

    public VisitorGoChatEnableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
