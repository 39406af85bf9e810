/*
 * Click handler for the close icon of SelectWomanSexAlertDialog. It disables the icon, launches
 * CloseClickCoroutine in a MainScope, and posts ReenableCloseClickRunnable so that taps work again
 * 500 ms later.
 */
package app.login;

import android.view.View;
import android.widget.ImageView;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CloseClickListener implements View.OnClickListener {
    /**
     * Clickability of this view is switched off, and it carries the delayed runnable.
     */
    public final View clickView;
    /**
     * Passed on to the coroutine only.
     */
    public final View targetView;
    public final SelectWomanSexAlertDialog dialog;

    public CloseClickListener(ImageView view, ImageView imageView, SelectWomanSexAlertDialog selectWomanSexAlertDialog) {
        this.clickView = view;
        this.targetView = imageView;
        this.dialog = selectWomanSexAlertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View button = this.clickView;
        // Block repeated clicks until the runnable re-enables them after 500 ms.
        button.setClickable(false);
        // The main dispatcher runs the dismiss after this handler returns.
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        SelectWomanSexAlertDialog selectDialog = this.dialog;
        View target = this.targetView;
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CloseClickCoroutine(target, null, selectDialog));
        // A tap inside the 500 ms window reaches no listener, because the view is not clickable.
        button.postDelayed(new ReenableCloseClickRunnable(button), 500L);
    }
}
