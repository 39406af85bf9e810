package app.feed2;

import android.view.View;
import android.widget.ImageView;

public final class ContentClickListener implements View.OnClickListener {
    public final View view;
    public final View targetView;
    public final FeedEpoxyModel model;

    public ContentClickListener(final ImageView imageView, ImageView imageView2, final FeedEpoxyModel feedEpoxyModel) {
        this.view = imageView;
        this.targetView = imageView2;
        this.model = feedEpoxyModel;
    }

    /**
     * Disables the view before launching, so repeated taps within 500 ms are ignored. The posted
     * runnable makes it clickable again.
     */
    @Override
    public final void onClick(View obj) {
        View view = this.view;
        view.setClickable(false);
        bb.a_2.j(qb.c_2.b(), null, new ContentClickCoroutine(this.targetView, null, this.model), 3);
        view.postDelayed(new ReenableClickRunnable(view), 500L);
    }
}
