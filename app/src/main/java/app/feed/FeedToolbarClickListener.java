/*
 * Throttled click listener for the gallery's back button. A tap clears the button's clickable
 * flag, launches FeedToolbarClickAction in a new MainScope and posts FeedClickReenableRunnable on
 * the button to restore the flag. The action is dispatched to the main thread after onClick
 * returns, not run inside it.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class FeedToolbarClickListener implements View.OnClickListener {

    public final View $this_setOnThrottledClickListener;

    public final View view;

    public final FeedImageGalleryPage page;


    @Override
    public final void onClick(View it) {
        this.$this_setOnThrottledClickListener.setClickable(false);
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        FeedImageGalleryPage page = this.page;
        View view = this.view;
        // The continuation is null here because the coroutine machinery passes the real one
        // through create when it starts the action.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FeedToolbarClickAction(view, null, page));
        // Block further clicks for 500 ms
        this.$this_setOnThrottledClickListener.postDelayed(new FeedClickReenableRunnable(this.$this_setOnThrottledClickListener), 500L);
    }

    public FeedToolbarClickListener(ImageView clickedView, ImageView view, FeedImageGalleryPage page) {
        this.$this_setOnThrottledClickListener = clickedView;
        this.view = view;
        this.page = page;
    }
}
