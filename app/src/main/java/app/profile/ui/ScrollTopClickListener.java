/*
 * Debounced scroll-to-top handler: a click makes the view unclickable, launches ScrollTopCoroutine
 * on a new main scope, and posts ReenableScrollTopRunnable 500 ms later so the view accepts clicks
 * again.
 */
package app.profile.ui;

import android.view.View;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ScrollTopClickListener implements View.OnClickListener {

    public final View clickView;

    public final View targetView;

    public final UserPageFragment fragment;

    public ScrollTopClickListener(View clickView, View targetView, UserPageFragment fragment) {
        this.clickView = clickView;
        this.targetView = targetView;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        View view = clickView;
        // Repeated taps within 500 ms are ignored, however long the scroll itself takes.
        view.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollTopCoroutine(targetView, null, fragment));
        view.postDelayed(new ReenableScrollTopRunnable(view), 500L);
    }
}
