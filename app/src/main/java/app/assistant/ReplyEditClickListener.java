/*
 * Click listener for a reply row's edit button: it makes the button unclickable, launches
 * ReplyEditClickCoroutine on a new MainScope, and posts ReplyEditReenableRunnable to restore
 * clickability after 500 ms.
 */
package app.assistant;

import android.view.View;
import android.widget.ImageView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ReplyEditClickListener implements View.OnClickListener {
    public final View clickedView;
    public final View targetView;
    public final ReplyImageItemModel model;

    public ReplyEditClickListener(ImageView view, ImageView targetView, ReplyImageItemModel model) {
        clickedView = view;
        this.targetView = targetView;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        View originalClickedView = this.clickedView;
        originalClickedView.setClickable(false);
        // No continuation is passed because the launch supplies one; the new scope is not stored
        // anywhere, so nothing here cancels the job.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReplyEditClickCoroutine(targetView, null, model));
        originalClickedView.postDelayed(new ReplyEditReenableRunnable(originalClickedView), 500L);
    }
}
