/*
 * Makes the tile view clickable again when it runs, which ends the lockout started by
 * DiamondClickListener.
 */
package app.pay.coins;

import android.view.View;

public final class DiamondReenableTask implements Runnable {
    public final View itemView;

    public DiamondReenableTask(View itemView) {
        this.itemView = itemView;
    }

    @Override
    public final void run() {
        itemView.setClickable(true);
    }
}
