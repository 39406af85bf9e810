/*
 * Click handler that GalleryItemModel.bind sets on each gallery cell. A tap launches
 * ClickUpdateJob on a new main-thread scope to run the model's click action, and the view stays
 * non-clickable for 500 ms. clickedView is the view that gets toggled, while targetView and model
 * are passed into the job.
 */
package app.localimage;

import android.view.View;
import android.widget.ImageView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ClickListener implements View.OnClickListener {
    public final View clickedView;
    public final View targetView;
    public final GalleryItemModel model;

    @Override
    public final void onClick(View it) {
        // Block repeated clicks until the delayed runnable re-enables the view
        this.clickedView.setClickable(false);
        // MainScope runs the job on the Android main dispatcher, so the model's action may touch
        // views; a new scope is created on every click and is not bound to any lifecycle.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickUpdateJob(
                        targetView,
                        null,
                        model
                ));
        // The re-enable is posted on the view itself, so it runs on the main thread 500 ms later.
        this.clickedView.postDelayed(new EnableClickRunnable(clickedView), 500L);
    }

    public ClickListener(final ImageView clickedView, final ImageView targetView, final GalleryItemModel model) {
        this.clickedView = clickedView;
        this.targetView = targetView;
        this.model = model;
    }
}
