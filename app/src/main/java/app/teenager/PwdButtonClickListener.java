/*
 * Debouncing click handler for the intercept page's main button. It disables the button, launches
 * PwdButtonClickCoroutine on a new main-thread scope, and posts PwdButtonReenableRunnable to make
 * the button clickable again after 500 ms.
 */
package app.teenager;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class PwdButtonClickListener implements View.OnClickListener {
    public final View $this_OnClick;
    public final View $view;
    public final TeenagerInterceptPage this$0;

    public PwdButtonClickListener(MaterialButton view, MaterialButton view2, TeenagerInterceptPage teenagerInterceptPage) {
        this.$this_OnClick = view;
        this.$view = view2;
        this.this$0 = teenagerInterceptPage;
    }

    @Override
    public final void onClick(View view) {
        View $this$onClick_u24lambda_u240 = this.$this_OnClick;
        final View $this$onClick_u24lambda_u242 = this.$view;
        // Disabled before the launch so that a double tap cannot start two navigations within the
        // 500 ms window.
        $this$onClick_u24lambda_u240.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PwdButtonClickCoroutine($this$onClick_u24lambda_u242, null, this.this$0));
        $this$onClick_u24lambda_u240.postDelayed(new PwdButtonReenableRunnable($this$onClick_u24lambda_u240), 500);
    }
}
