/*
 * Click handler for the cancel button. It blocks repeat taps for 500 ms, launches
 * CancelClickCoroutine to publish the cancel result, and posts CancelReenableRunnable to make the
 * button clickable again.
 */
package app.payment;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CancelClickListener implements View.OnClickListener {
    public final PayFinishConfirm owner;
    public final View view;
    public final View button;

    public CancelClickListener(MaterialButton view, MaterialButton button, PayFinishConfirm owner) {
        this.view = view;
        this.button = button;
        this.owner = owner;
    }

    @Override
    public final void onClick(View clicked) {
        View view = this.view;
        // 500ms 内禁止重复点击
        view.setClickable(false);
        // A fresh MainScope is made for each click, so the launched coroutine runs on the main
        // dispatcher.
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CancelClickCoroutine(this.button, null, this.owner));
        // Posted on the same view, so the view is made clickable again from that view's message
        // queue 500 ms later.
        view.postDelayed(new CancelReenableRunnable(view), 500L);
    }
}
