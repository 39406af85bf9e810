/*
 * Handles a tap on a diamond tile. It stops the tile from taking further taps and starts a
 * DiamondSelectJob on a new main-thread scope, which makes this tile's item the only selected one.
 * It then posts a DiamondReenableTask that restores clickability 500 ms later.
 */
package app.pay.coins;

import android.view.View;
import android.widget.LinearLayout;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class DiamondClickListener implements View.OnClickListener {
    public final View rowLayout;
    public final View selectLayout;
    public final DiamondsSquareAdapter adapter;
    public final int position;

    public DiamondClickListener(LinearLayout rowLayout, LinearLayout selectLayout, DiamondsSquareAdapter diamondsSquareAdapter, int position) {
        this.rowLayout = rowLayout;
        this.selectLayout = selectLayout;
        this.adapter = diamondsSquareAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        rowLayout.setClickable(false);
        // The null continuation is replaced when the coroutine starts, since create then builds
        // the running copy.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DiamondSelectJob(selectLayout, 
                null,
                adapter,
                position));
        // Re-enable clicks after a short delay to ignore repeated taps
        rowLayout.postDelayed(new DiamondReenableTask(rowLayout), 500L);
    }
}
