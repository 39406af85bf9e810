/*
 * Runnable that the animator listener posts after each delay; it only asks the flip view to flip
 * to its next page.
 */
package app.flip;

import cn.jalvatra.android.widget.flip.FlipView;

public final class FlipStepRunnable implements Runnable {
    public final FlipView flipView;
    public FlipStepRunnable(FlipView flipView) {
        this.flipView = flipView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.flipView.flipNext();
    }
}
