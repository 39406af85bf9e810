/*
 * Restores clickability on a row view when it runs, which ends the tap lockout set by
 * CoinItemClickListener.
 */
package app.pay.coins;

import android.view.View;

public final class CoinReenableTask implements Runnable {
    public final View itemView;

    public CoinReenableTask(View itemView) {
        this.itemView = itemView;
    }

    @Override
    public final void run() {
        itemView.setClickable(true);
    }
}
