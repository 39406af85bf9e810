/*
 * Click listener that disables view on each click, launches WebUpgradeClickCoroutine on a new
 * main-thread scope with view2 and the dialog, and posts ReEnableClickRunnable on view to run
 * after the delay.
 */
package app.upgrade;

import android.view.View;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;

import com.google.android.material.button.MaterialButton;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClickDebounceListener implements View.OnClickListener {

    public final View view;
    public final View view2;
    public final UpgradeDialog dialog;

    public ClickDebounceListener(MaterialButton button, MaterialButton button2, UpgradeDialog dialog) {
        this.view = button;
        this.view2 = button2;
        this.dialog = dialog;
    }

    // Blocks repeated clicks for 500 ms while the upgrade action runs.
    @Override
    public final void onClick(View clicked) {
        // Clickability is turned off before the launch so a second tap during the delay is not
        // handled; the clicked argument is not used.
        view.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WebUpgradeClickCoroutine(view2, null, dialog));
        view.postDelayed(new ReEnableClickRunnable(view), 500L);
    }
}
