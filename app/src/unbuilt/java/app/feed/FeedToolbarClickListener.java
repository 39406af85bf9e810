package app.feed;

import android.view.View;
import android.widget.ImageView;

import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.BuildersKt;
import util.CoroutineUtils;

/**
 * Throttled click: disables the view, launches the back action on the main scope, then re-enables
 * the view 500 ms later.
 */
public final class FeedToolbarClickListener implements View.OnClickListener {

    public final View $this_setOnThrottledClickListener;

    public final View view;

    public final FeedImageGalleryPage page;


    @Override
    public final void onClick(View it) {
        // Clearing clickable first stops rapid repeat taps from launching duplicate back actions.
        this.$this_setOnThrottledClickListener.setClickable(false);
        ContextScope scope = CoroutineUtils.getMainScope();
        FeedImageGalleryPage page = this.page;
        View view = this.view;
        BuildersKt.launch$default(scope, null, new FeedToolbarClickAction(view, null, page), 3);
        // Block further clicks for 500 ms
        this.$this_setOnThrottledClickListener.postDelayed(new FeedClickReenableRunnable(this.$this_setOnThrottledClickListener), 500L);
    }

    public FeedToolbarClickListener(ImageView clickedView, ImageView view, FeedImageGalleryPage page) {
        this.$this_setOnThrottledClickListener = clickedView;
        this.view = view;
        this.page = page;
    }
}
