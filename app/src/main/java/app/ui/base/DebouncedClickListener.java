/*
 * Click listener for the InflatingFragment backdrop that locks further taps and launches
 * DebouncedClickCoroutine on a main-thread scope.
 */
package app.ui.base;

import android.view.View;
import android.view.ViewGroup;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DebouncedClickListener implements View.OnClickListener {
    public final InflatingFragment fragment;
    public final View clickableView;
    public final View groupView;

    public DebouncedClickListener(ViewGroup groupView, ViewGroup viewGroup, InflatingFragment inflatingFragment) {
        this.groupView = groupView;
        this.clickableView = viewGroup;
        this.fragment = inflatingFragment;
    }

    @Override
    public final void onClick(View view) {
        View it = this.groupView;
        // Ignore further clicks until the runnable below re-enables them.
        it.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DebouncedClickCoroutine(clickableView, null, fragment));
        // Re-enabled 500 ms later: a second tap inside that time, e.g. at 200 ms, is not delivered
        // because the view is not clickable.
        it.postDelayed(new ReenableClickRunnable(it), 500L);
    }
}
