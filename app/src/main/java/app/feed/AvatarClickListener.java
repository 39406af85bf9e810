/*
 * Click listener for the avatar. It locks the clicked view, launches AvatarClickAction on a new
 * main-thread scope, and posts a runnable that unlocks the view 500 ms later.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// 点击后 500 毫秒内禁止再次点击。
public final class AvatarClickListener implements View.OnClickListener {
    public final View clickable;
    public final View target;
    public final DiscoverFeedModel model;

    @Override
    public final void onClick(View view) {
        // The view is made unclickable before the launch, so taps during the lockout never reach
        // this method.
        clickable.setClickable(false);
        // MainScope dispatches to the main thread. With CoroutineStart.DEFAULT, the action is
        // queued there rather than run inside onClick.
        CoroutineScope actionScope = CoroutineScopeKt.MainScope();
        BuildersKt.launch(actionScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AvatarClickAction(target, null, model));
        clickable.postDelayed(new AvatarReenableRunnable(clickable), 500L);
    }

    /**
     * DiscoverFeedModel.bind passes the same avatar ImageView as both clickable and target.
     */
    public AvatarClickListener(ImageView clickable, ImageView target, DiscoverFeedModel model) {
        this.clickable = clickable;
        this.target = target;
        this.model = model;
    }
}
