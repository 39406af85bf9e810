/*
 * Handles a tap on a coin row. It stops the row from taking further taps, then launches a
 * coroutine on the main thread that makes this row's item the only selected one and refreshes the
 * adapter. It then schedules a CoinReenableTask that makes the row clickable again 500 ms later.
 */
package app.pay.coins;

import android.view.View;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class CoinItemClickListener implements View.OnClickListener {
    public final View itemView;
    public final View containerView;
    public final CoinsAdapter adapter;
    public final CoinsCommodity commodity;
    public final int position;

    public CoinItemClickListener(View itemView, View containerView, CoinsAdapter adapter, CoinsCommodity commodity, int position) {
        this.itemView = itemView;
        this.containerView = containerView;
        this.adapter = adapter;
        this.commodity = commodity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        itemView.setClickable(false);
        // The job is passed a null continuation. When the coroutine starts, create is called and
        // builds the running copy, so the selection changes just after onClick returns.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoinSelectJob(containerView, 
                null,
                adapter,
                commodity,
                position));
        // Re-enable clicks after a short delay to ignore repeated taps
        itemView.postDelayed(new CoinReenableTask(itemView), 500L);
    }
}
