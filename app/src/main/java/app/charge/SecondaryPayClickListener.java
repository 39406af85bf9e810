/*
 * Handles a tap on the secondary pay button. It makes the button non-clickable, launches
 * SecondaryPayJob on a main-thread scope, and posts SecondaryReenableRunnable so the button is
 * clickable again after 500 ms; taps in that window are not handled.
 */
package app.charge;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class SecondaryPayClickListener implements View.OnClickListener {
    public final View button;
    public final View buttonView;
    public final VipChargeModal fragment;

    @Override
    public final void onClick(View view) {
        button.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SecondaryPayJob(buttonView, null, fragment));
        button.postDelayed(new SecondaryReenableRunnable(button), 500L);
    }

    public SecondaryPayClickListener(MaterialButton button, MaterialButton button2, VipChargeModal fragment) {
        this.button = button;
        this.buttonView = button2;
        this.fragment = fragment;
    }
}
