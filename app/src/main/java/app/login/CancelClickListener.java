/*
 * Click handler for the cancel button of SelectWomanSexAlertDialog. It disables the clicked view,
 * launches CancelClickCoroutine on the main dispatcher, and posts a ReenableCancelClickRunnable
 * that restores clickability 500 ms later.
 */
package app.login;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CancelClickListener implements View.OnClickListener {
    /**
     * This view's clickability is toggled, and the delayed runnable is posted on it.
     */
    public final View clickView;
    /**
     * Handed to the coroutine, not touched here.
     */
    public final View targetView;
    public final SelectWomanSexAlertDialog dialog;

    public CancelClickListener(MaterialButton button, MaterialButton materialButton, SelectWomanSexAlertDialog selectWomanSexAlertDialog) {
        this.clickView = button;
        this.targetView = materialButton;
        this.dialog = selectWomanSexAlertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View button = this.clickView;
        // Block repeated clicks until the runnable re-enables them after 500 ms.
        button.setClickable(false);
        // MainScope dispatches on the main thread, so the dismiss runs after onClick returns.
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        SelectWomanSexAlertDialog selectDialog = this.dialog;
        View target = this.targetView;
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CancelClickCoroutine(target, null, selectDialog));
        // Posting on the button itself ties the delay to that view's message queue.
        button.postDelayed(new ReenableCancelClickRunnable(button), 500L);
    }
}
