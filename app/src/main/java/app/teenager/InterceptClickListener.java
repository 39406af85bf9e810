/*
 * Debouncing click handler for the intercept page's hotline text. On a tap it makes the text
 * unclickable, launches InterceptClickCoroutine on a new main-thread scope, and posts
 * ReenableClickRunnable to restore clickability 500 ms later.
 */
package app.teenager;

import android.view.View;
import android.widget.TextView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class InterceptClickListener implements View.OnClickListener {
    public final View $this_OnClick;
    public final View $view;
    public final TeenagerInterceptPage this$0;

    public InterceptClickListener(TextView view, TextView view2, TeenagerInterceptPage teenagerInterceptPage) {
        this.$this_OnClick = view;
        this.$view = view2;
        this.this$0 = teenagerInterceptPage;
    }

    @Override
    public final void onClick(View view) {
        View $this$onClick_u24lambda_u240 = this.$this_OnClick;
        final View $this$onClick_u24lambda_u242 = this.$view;
        // Set before the launch, so taps during the 500 ms window are not handled as clicks.
        $this$onClick_u24lambda_u240.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InterceptClickCoroutine($this$onClick_u24lambda_u242, null, this.this$0));
        $this$onClick_u24lambda_u240.postDelayed(new ReenableClickRunnable($this$onClick_u24lambda_u240), 500);
    }
}
