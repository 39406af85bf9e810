package app.localimage;

import android.view.View;
import android.widget.ImageView;

/**
 * Thumbnail click handler. It runs the action in a coroutine and ignores further taps for 500 ms.
 */
public final class ClickListener implements View.OnClickListener {
    public final View clickedView;
    public final View targetView;
    public final GalleryItemModel model;

    @Override
    public final void onClick(View it) {
        // Block repeated clicks until the delayed runnable re-enables the view
        this.clickedView.setClickable(false);
        bb.a_2.j(
                qb.c_2.b(),
                null,
                new ClickUpdateJob(
                        targetView,
                        null,
                        model
                ),
                3
        );
        // The view is re-enabled after 500 ms whether or not the job has finished.
        this.clickedView.postDelayed(new EnableClickRunnable(clickedView), 500L);
    }

    public ClickListener(final ImageView clickedView, final ImageView targetView, final GalleryItemModel model) {
        this.clickedView = clickedView;
        this.targetView = targetView;
        this.model = model;
    }
}
