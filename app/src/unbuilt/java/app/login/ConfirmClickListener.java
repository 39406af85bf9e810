package app.login;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import app.launch.CoroutineLauncher;
import app.util.CoroutineUtils;

/**
 * Handles confirm taps by launching the dismissal on the main scope and locking the tapped view
 * for 500 ms.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final View clickView;
    public final View targetView;
    public final SelectWomanSexAlertDialog dialog;

    /**
     * Both buttons are the same view at the call site; the first is locked, the second handed to
     * the coroutine.
     */
    public ConfirmClickListener(MaterialButton button, MaterialButton materialButton, SelectWomanSexAlertDialog selectWomanSexAlertDialog) {
        this.clickView = button;
        this.targetView = materialButton;
        this.dialog = selectWomanSexAlertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View button = this.clickView;
        // Block repeated clicks until the runnable re-enables them after 500 ms.
        button.setClickable(false);
        kotlinx.coroutines.internal.e_2 scope = CoroutineUtils.mainScope();
        SelectWomanSexAlertDialog selectDialog = this.dialog;
        View target = this.targetView;
        CoroutineLauncher.launch(scope, null, new ConfirmClickCoroutine(target, null, selectDialog), 3);
        // The 500 ms counts from the tap, not from when the coroutine finishes.
        button.postDelayed(new ReenableClickRunnable(button), 500L);
    }
}
