/*
 * Handles a tap on a coin row. It makes the row non-clickable, launches DiamondSelectJob on a
 * main-thread scope to select the row's position, and posts DiamondReenableRunnable so the row
 * becomes clickable again 500 ms later.
 */
package app.charge;

import android.view.View;
import android.widget.LinearLayout;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class DiamondClickListener implements View.OnClickListener {
    public final View clickedView;
    public final View rowView;
    public final DiamondsAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        clickedView.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DiamondSelectJob(rowView, null, adapter, position));
        // Clickability comes back after a fixed delay rather than when the job ends, so taps
        // within that half second are not handled.
        clickedView.postDelayed(new DiamondReenableRunnable(clickedView), 500L);
    }

    public DiamondClickListener(LinearLayout clickedView, LinearLayout rowView, DiamondsAdapter adapter, int position) {
        this.clickedView = clickedView;
        this.rowView = rowView;
        this.adapter = adapter;
        this.position = position;
    }
}
