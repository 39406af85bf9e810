/*
 * Click handler for ChatActionDialog's root FrameLayout. Each click makes the target unclickable
 * and launches a DismissCoroutine on a new main scope, which calls the dialog's clearHistory. It
 * also posts a DismissReenableRunnable that restores clickability 500 ms later.
 */
package app.chat;

import android.view.View;
import android.widget.FrameLayout;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DismissClickListener implements View.OnClickListener {
    public final View target;
    public final View actionView;
    public final ChatActionDialog dialog;

    // Disables the view for a short time to ignore repeated clicks
    @Override
    public final void onClick(View view) {
        target.setClickable(false);
        // The main dispatcher queues the launched body, so clearHistory runs after onClick
        // returns.
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DismissCoroutine(actionView, null, this.dialog));

        target.postDelayed(new DismissReenableRunnable(target), 500L);
    }

    public DismissClickListener(FrameLayout target, FrameLayout actionView, ChatActionDialog chatActionDialog) {
        this.target = target;
        this.actionView = actionView;
        this.dialog = chatActionDialog;
    }
}
