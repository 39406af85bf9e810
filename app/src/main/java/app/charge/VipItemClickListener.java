/*
 * Turns a tap on a VIP row into a selection. It disables the tapped view and launches
 * VipItemAdapter.VipItemSelectCoroutine on the main scope with the row's bind-time position. It
 * then posts VipItemResetRunnable so the view becomes clickable again 500 ms later.
 */
package app.charge;

import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VipItemClickListener implements View.OnClickListener {
    public final VipItemAdapter adapter;
    public final View container;
    public final View itemView;
    public final int position;

    public VipItemClickListener(View view, View container, VipItemAdapter adapter, int position) {
        this.itemView = view;
        this.container = container;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        View clickedView = this.itemView;
        // Block repeated taps until the reset runnable runs
        clickedView.setClickable(false);
        // The coroutine receives container, not itemView; the adapter passes the same view for
        // both.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VipItemAdapter.VipItemSelectCoroutine(this.container, null, this.adapter, this.position));
        clickedView.postDelayed(new VipItemAdapter.VipItemResetRunnable(clickedView), 500L);
    }
}
