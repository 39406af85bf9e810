/*
 * Throttles taps on a diamond row. Each click turns off clickability, launches
 * ExchangeDiamondClickCoroutine on a new MainScope, and turns clickability back on 500 ms later
 * through the view's message queue.
 */
package app.profit;

import android.view.View;

import kotlinx.coroutines.CoroutineScopeKt;
import cn.jalvatra.android.features.profit.ExchangeDiamondsModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ExchangeDiamondClickListener implements View.OnClickListener {
    public final View firstView;
    public final View secondView;
    public final ExchangeDiamondAdapter adapter;
    public final ExchangeDiamondsModel model;

    public ExchangeDiamondClickListener(View firstView, View secondView, ExchangeDiamondAdapter adapter, ExchangeDiamondsModel model) {
        this.firstView = firstView;
        this.secondView = secondView;
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        // Disabling the view first means a further tap inside the window is not handled as a
        // click.
        firstView.setClickable(false);
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExchangeDiamondClickCoroutine(secondView, null, adapter, model));
        // For example, a tap at 0 ms blocks further taps until about 500 ms, when this runnable
        // makes the view clickable again.
        firstView.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                firstView.setClickable(true);
            }
        }, 500L);
    }
}
