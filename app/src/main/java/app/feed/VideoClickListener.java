/*
 * Click listener for the say-hi animation. It locks the view, launches VideoClickAction on a new
 * main-thread scope, and posts a runnable that unlocks the view 500 ms later.
 */
package app.feed;

import android.view.View;
import com.opensource.svgaplayer.SVGAImageView;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// 点击后 500 毫秒内禁止再次点击。
public final class VideoClickListener implements View.OnClickListener {
    public final View clickable;
    public final View target;
    public final DiscoverFeedModel model;

    @Override
    public final void onClick(View view) {
        // The view is made unclickable before the launch, so taps during the lockout cannot start
        // a second play or pause.
        clickable.setClickable(false);
        CoroutineScope actionScope = CoroutineScopeKt.MainScope();
        BuildersKt.launch(actionScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoClickAction(target, null, model));
        clickable.postDelayed(new VideoReenableRunnable(clickable), 500L);
    }

    /**
     * bind passes the same SVGAImageView for both arguments.
     */
    public VideoClickListener(SVGAImageView clickable, SVGAImageView target, DiscoverFeedModel model) {
        this.clickable = clickable;
        this.target = target;
        this.model = model;
    }
}
