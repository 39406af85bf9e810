/*
 * Throttled click listener for a local video's thumbnail on EditVideoBgPage. A tap clears the
 * clicked view's clickable flag and launches VideoSelectPreviewAction in a new MainScope to open
 * the preview route for the captured video. It then posts VideoClickReenableRunnable to restore
 * the flag 500 ms later.
 */
package app.profile.videobg;

import android.view.View;
import android.widget.ImageView;

import cn.jalvatra.android.features.profile.videobg.LocalVideo;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class LocalVideoClickListener implements View.OnClickListener {

    public final View $this_setOnThrottledClickListener;

    public final View view;

    public final EditVideoBgPage page;

    public final LocalVideo $video;


    @Override
    public final void onClick(View it) {
        this.$this_setOnThrottledClickListener.setClickable(false);
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        LocalVideo video = this.$video;
        View view = this.view;
        EditVideoBgPage page = this.page;
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoSelectPreviewAction(view, null, page, video));
        // Block further clicks for 500 ms
        this.$this_setOnThrottledClickListener.postDelayed(new VideoClickReenableRunnable(this.$this_setOnThrottledClickListener), 500L);
    }

    /**
     * clickedView is the view that is throttled and re-enabled. view is only handed on to the
     * action.
     */
    public LocalVideoClickListener(ImageView clickedView, ImageView view, EditVideoBgPage page, LocalVideo video) {
        this.$this_setOnThrottledClickListener = clickedView;
        this.view = view;
        this.page = page;
        this.$video = video;
    }
}
