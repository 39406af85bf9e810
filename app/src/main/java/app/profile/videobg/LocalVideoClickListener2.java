/*
 * Throttled click listener that LocalVideoModel.bind puts on each video row. A tap clears the
 * row's clickable flag and launches LocalVideoDetailClickAction in a new MainScope to call the
 * model's onDetailClick. It then posts LocalVideoClickReenableRunnable to restore the flag 500 ms
 * later.
 */
package app.profile.videobg;

import android.view.View;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class LocalVideoClickListener2 implements View.OnClickListener {

    public final View $this_setOnThrottledClickListener;

    public final View view;

    public final LocalVideoModel model;


    @Override
    public final void onClick(View it) {
        this.$this_setOnThrottledClickListener.setClickable(false);
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        // The model itself is captured rather than its callback, so the action reads onDetailClick
        // when it runs.
        LocalVideoModel model = this.model;
        View view = this.view;
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LocalVideoDetailClickAction(view, null, model));
        // Block further clicks for 500 ms
        this.$this_setOnThrottledClickListener.postDelayed(new LocalVideoClickReenableRunnable(this.$this_setOnThrottledClickListener), 500L);
    }

    public LocalVideoClickListener2(View clickedView, View view, LocalVideoModel model) {
        this.$this_setOnThrottledClickListener = clickedView;
        this.view = view;
        this.model = model;
    }
}
