/*
 * Click handler for the confirm button. It blocks repeat taps, launches a coroutine that reports
 * the confirm result to the dialog, and posts a runnable that re-enables the button after 500 ms.
 */
package app.recharge;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.EmptyCoroutineContext;

import util.CoroutineUtils;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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

        CoroutineScope scope;
        // A fresh scope per click, so earlier launches do not share a parent with this one.
        scope = CoroutineUtils.newScope();

        MobileFeeDialog dialog;
        dialog = this.dialog;

        View v;
        v = this.button;

        // Scheduled with DEFAULT start; the null-continuation template is only used to create the
        // running instance.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConfirmClickCoroutine(v, null, dialog));

        // The 500 ms re-enable does not wait for the coroutine, it runs on the view's message
        // queue.
        btn.postDelayed(new ConfirmReenableRunnable(btn), 500L);
    }

    /**
     * Called with the same button twice by the dialog, so the toggled view and the coroutine's
     * view are one object.
     */
    public ConfirmClickListener(MaterialButton view, MaterialButton button, MobileFeeDialog dialog) {
        this.view = view;
        this.button = button;
        this.dialog = dialog;
    }
}
