/*
 * Debouncing click handler for the relieve page's close view. On a tap it makes the view
 * unclickable, launches RelieveClickCoroutine on a new main-thread scope, and posts
 * RelieveReenableRunnable to restore clickability after 500 ms.
 */
package app.teenager;

import android.view.View;
import android.widget.ImageView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class RelieveClickListener implements View.OnClickListener {
    public final View $this_OnClick;
    public final View $view;
    public final TeenagerModeRelievePage this$0;

    public RelieveClickListener(ImageView view, ImageView view2, TeenagerModeRelievePage teenagerModeRelievePage) {
        this.$this_OnClick = view;
        this.$view = view2;
        this.this$0 = teenagerModeRelievePage;
    }

    @Override
    public final void onClick(View view) {
        View $this$onClick_u24lambda_u240 = this.$this_OnClick;
        final View $this$onClick_u24lambda_u242 = this.$view;
        // Set before the launch, so taps within the 500 ms window are not handled as clicks.
        $this$onClick_u24lambda_u240.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RelieveClickCoroutine($this$onClick_u24lambda_u242, null, this.this$0));
        $this$onClick_u24lambda_u240.postDelayed(new RelieveReenableRunnable($this$onClick_u24lambda_u240), 500);
    }
}
