/*
 * Delayed task posted by SvgaClickListener that makes the say-hi view clickable again after its
 * 500 ms lockout.
 */
package minetia;

import android.view.View;

public final class SvgaReenableRunnable implements Runnable {

    public final View view;

    public SvgaReenableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
