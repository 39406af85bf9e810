/*
 * Click listener for a reply image row's content view: each tap disables the view, launches
 * ReplyContentClickCoroutine in a new main-thread scope, and re-enables the view 500 ms later.
 */
package app.assistant;

import android.view.View;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ReplyContentClickListener implements View.OnClickListener {
    public final View clickedView;
    public final View targetView;
    public final ReplyImageItemModel model;

    public ReplyContentClickListener(View view, View targetView, ReplyImageItemModel model) {
        this.clickedView = view;
        this.targetView = targetView;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        View originalClickedView = this.clickedView;
        // Disabling first keeps taps in the 500 ms window from launching a second coroutine; the v
        // argument is ignored.
        originalClickedView.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReplyContentClickCoroutine(targetView, null, model));
        originalClickedView.postDelayed(new ReplyContentReenableRunnable(originalClickedView), 500L);
    }
}
