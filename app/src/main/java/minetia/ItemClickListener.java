/*
 * Click handler that MineTiaWomanModel.bind attaches to each row. On a tap it makes the view
 * unclickable, then launches ItemClickContinuation on a newly created main scope. Last, it posts
 * ItemReenableRunnable to the same view.
 */
package minetia;

import android.view.View;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Blocks repeated clicks for 500 ms and runs the callback on the main scope
public final class ItemClickListener implements View.OnClickListener {

    public final View view;

    public final View targetView;

    public final MineTiaWomanModel model;

    public ItemClickListener(View view, View view2, MineTiaWomanModel mineTiaWomanModel) {
        this.view = view;
        this.targetView = view2;
        this.model = mineTiaWomanModel;
    }

    @Override
    public final void onClick(View v) {
        View clickedView = this.view;
        // Locking comes before the launch, so further taps on this view are ignored while the
        // callback is starting.
        clickedView.setClickable(false);
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        // The continuation gets targetView and a null completion; launch supplies the real
        // completion through create.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ItemClickContinuation(this.targetView, null, this.model));
        // Posted on the clicked view itself, so the 500 ms lockout counts from this click.
        clickedView.postDelayed(new ItemReenableRunnable(clickedView), 500L);
    }
}
