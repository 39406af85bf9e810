package app.recharge;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import launcher.CoroutineLauncher;

import kotlinx.coroutines.internal.e_2;

import util.CoroutineUtils;

/**
 * Handles confirm taps. It disables the button, launches the true-publishing coroutine on a new
 * scope, and re-enables the button after 500 ms.
 */
public final class ConfirmClickListener implements View.OnClickListener {

    public final View view;
    public final View button;
    public final MobileFeeDialog        dialog;

    @Override
    public final void onClick(View view) {
        View btn;

        btn = this.view;
        // Blocks repeated taps until the button is re-enabled 500 ms later.
        btn.setClickable(false);

        e_2 scope;
        scope = CoroutineUtils.newScope();

        MobileFeeDialog dialog;
        dialog = this.dialog;

        View v;
        v = this.button;

        CoroutineLauncher.launch(scope, null, new ConfirmClickCoroutine(v, null, dialog), 3);

        // Runs on the button's own message queue.
        btn.postDelayed(new ConfirmReenableRunnable(btn), 500L);
    }

    public ConfirmClickListener(MaterialButton view, MaterialButton button, MobileFeeDialog dialog) {
        this.view = view;
        this.button = button;
        this.dialog = dialog;
    }
}
