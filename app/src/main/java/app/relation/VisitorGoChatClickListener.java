/*
 * Debounces clicks on the go-chat button. Each click disables the clicked view, launches a
 * VisitorGoChatClickJob in a new main scope, and posts a runnable that re-enables the view 500 ms
 * later.
 */
package app.relation;

import android.view.View;
import android.widget.Button;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class VisitorGoChatClickListener implements View.OnClickListener {
    public final View clickedView;
    public final VisitorItem item;
    public final View targetView;

    public VisitorGoChatClickListener(Button button, Button button2, VisitorItem visitorItem) {
        this.clickedView = button;
        this.targetView = button2;
        this.item = visitorItem;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.clickedView;
        // Touch clicks arriving while the view is unclickable are ignored, so a double tap within
        // 500 ms starts only one job.
        view2.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VisitorGoChatClickJob(this.targetView, null, this.item));
        view2.postDelayed(new VisitorGoChatEnableRunnable(view2), 500L);
    }
}
