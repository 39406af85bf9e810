package app.feed;

import android.view.View;

// 点击后 500 毫秒内禁止再次点击。
public final class ThumbUpClickListener implements View.OnClickListener {
    public final View clickable;
    public final View target;
    public final DiscoverFeedModel model;

    @Override
    public final void onClick(View view) {
        clickable.setClickable(false);
        kotlinx.coroutines.internal.e_2 actionScope = qb.c_2.b();
        bb.a_2.j(actionScope, null, new ThumbUpClickAction(target, null, model), 3);
        clickable.postDelayed(new ThumbUpReenableRunnable(clickable), 500L);
    }

    public ThumbUpClickListener(View clickable, View target, DiscoverFeedModel model) {
        this.clickable = clickable;
        this.target = target;
        this.model = model;
    }
}
