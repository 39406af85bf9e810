/*
 * Handles taps on a RegisterPage text view. Each tap makes firstView unclickable, launches a
 * RegisterTextClickCoroutine on a new MainScope, and posts a RegisterTextReEnableRunnable that
 * restores clickability after 500 ms.
 */
package app.login;

import android.view.View;
import android.widget.TextView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RegisterTextClickListener implements View.OnClickListener {

    @Override
    public final void  onClick(View view) {
        // 点击后禁用 500ms，防止重复点击
        this.firstView.setClickable(false);
        // The coroutine gets secondView, not the tapped view passed to onClick, together with the
        // page.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterTextClickCoroutine(this.secondView, null, this.page));
        this.firstView.postDelayed(new RegisterTextReEnableRunnable(this.firstView), 500L);
    }

    public RegisterTextClickListener(TextView firstText, TextView secondText, RegisterPage page) {
        this.firstView = firstText;
        this.secondView = secondText;
        this.page = page;
    }

    public final View firstView;
    public final View secondView;
    public final RegisterPage page;
}
