package app.feed;

import android.view.View;
import android.widget.ImageView;

// 点击后 500 毫秒内禁止再次点击。
public final class AvatarClickListener implements View.OnClickListener {
    public final View clickable;
    public final View target;
    public final DiscoverFeedModel model;

    /**
     * Clicks are blocked for 500 ms. The view goes unclickable first, the action runs in a
     * launched coroutine, and a runnable on the same view restores it.
     */
    @Override
    public final void onClick(View view) {
        clickable.setClickable(false);
        kotlinx.coroutines.internal.e_2 actionScope = qb.c_2.b();
        bb.a_2.j(actionScope, null, new AvatarClickAction(target, null, model), 3);
        clickable.postDelayed(new AvatarReenableRunnable(clickable), 500L);
    }

    public AvatarClickListener(ImageView clickable, ImageView target, DiscoverFeedModel model) {
        this.clickable = clickable;
        this.target = target;
        this.model = model;
    }
}
