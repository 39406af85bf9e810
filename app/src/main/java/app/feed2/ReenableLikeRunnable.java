/*
 * Makes the like area clickable again once LikeClickListener's 500 ms block is over.
 */
package app.feed2;

import android.view.View;

public final class ReenableLikeRunnable implements Runnable {
    public final View view;

    public ReenableLikeRunnable(final View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
