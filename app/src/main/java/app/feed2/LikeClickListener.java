/*
 * Handles taps on a row's like area by launching LikeClickCoroutine on a main-thread scope, then
 * shutting off taps for 500 ms.
 */
package app.feed2;

import android.view.View;
import android.widget.LinearLayout;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class LikeClickListener implements View.OnClickListener {
    public final View view;
    public final View targetView;
    public final FeedEpoxyModel model;

    public LikeClickListener(final LinearLayout linearLayout, LinearLayout linearLayout2, final FeedEpoxyModel feedEpoxyModel) {
        this.view = linearLayout;
        this.targetView = linearLayout2;
        this.model = feedEpoxyModel;
    }

    @Override
    public final void onClick(View obj) {
        View view = this.view;
        // Disabled before the launch, so a quick double tap within 500 ms calls onLikeClick once
        // rather than twice. ReenableLikeRunnable turns taps back on.
        view.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LikeClickCoroutine(this.targetView, null, this.model));
        view.postDelayed(new ReenableLikeRunnable(view), 500L);
    }
}
