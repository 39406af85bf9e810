/*
 * Handles a tap on a feed row's avatar by launching ContentClickCoroutine on a main-thread scope,
 * then blocking further taps for half a second.
 */
package app.feed2;

import android.view.View;
import android.widget.ImageView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ContentClickListener implements View.OnClickListener {
    public final View view;
    public final View targetView;
    public final FeedEpoxyModel model;

    public ContentClickListener(final ImageView imageView, ImageView imageView2, final FeedEpoxyModel feedEpoxyModel) {
        this.view = imageView;
        this.targetView = imageView2;
        this.model = feedEpoxyModel;
    }

    @Override
    public final void onClick(View obj) {
        View view = this.view;
        // Clickability is turned off before the launch so repeat taps are dropped. A second tap
        // 200 ms after the first is ignored; one at 600 ms gets through, because
        // ReenableClickRunnable has run at 500 ms.
        view.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContentClickCoroutine(this.targetView, null, this.model));
        view.postDelayed(new ReenableClickRunnable(view), 500L);
    }
}
