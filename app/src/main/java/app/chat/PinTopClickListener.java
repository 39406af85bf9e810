/*
 * Click handler for ChatActionDialog's pinTop view. Each click makes the target unclickable and
 * launches a PinTopCoroutine on a new main scope; that coroutine hands 1 to the dialog's
 * publishResult. It also posts a PinTopReenableRunnable that restores clickability after 500 ms.
 */
package app.chat;

import android.view.View;
import android.widget.TextView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PinTopClickListener implements View.OnClickListener {
    public final View target;
    public final View actionView;
    public final ChatActionDialog dialog;

    // Disables the view for a short time to ignore repeated clicks
    @Override
    public final void onClick(View it) {
        View target = this.target;
        target.setClickable(false);

        // Main dispatcher: the launched body is queued and runs after this onClick returns.
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PinTopCoroutine(this.actionView, null, this.dialog));

        target.postDelayed(new PinTopReenableRunnable(target), 500L);
    }

    public PinTopClickListener(TextView target, TextView actionView, ChatActionDialog dialog) {
        this.target = target;
        this.actionView = actionView;
        this.dialog = dialog;
    }
}
