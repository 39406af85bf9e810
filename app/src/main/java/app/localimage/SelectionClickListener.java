/*
 * Click handler for the sheet's close view. A tap launches ClearSelectionJob on a new main-thread
 * scope, which publishes null, and the view stays non-clickable for 500 ms.
 */
package app.localimage;

import android.view.View;
import android.widget.ImageView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class SelectionClickListener implements View.OnClickListener {
    public final View clickedView;
    public final View targetView;
    public final GallerySelectorFragment fragment;

    @Override
    public final void onClick(View v) {
        // Block repeated clicks until the delayed runnable re-enables the view
        this.clickedView.setClickable(false);
        // MainScope runs the job on the main dispatcher; the scope is new on each tap and is not
        // bound to the fragment's lifecycle.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearSelectionJob(
                        targetView,
                        null,
                        fragment
                ));

        // Posted on the clicked view, so re-enabling happens on the main thread 500 ms later.
        this.clickedView.postDelayed(new EnableClickDelayRunnable(clickedView), 500L);
    }

    public SelectionClickListener(final ImageView clickedView, final ImageView targetView, final GallerySelectorFragment fragment) {
        this.clickedView = clickedView;
        this.targetView = targetView;
        this.fragment = fragment;
    }
}
