/*
 * Handles a tap on the modal's close icon. It makes the icon non-clickable, launches VipCloseJob
 * on a main-thread scope, and posts VipCloseReenableRunnable so the icon is clickable again after
 * 500 ms.
 */
package app.charge;

import android.view.View;
import android.widget.ImageView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class VipCloseClickListener implements View.OnClickListener {
    public final View clickedView;
    public final View closeView;
    public final VipChargeModal modal;

    @Override
    public final void onClick(View view) {
        clickedView.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VipCloseJob(closeView, null, modal));
        clickedView.postDelayed(new VipCloseReenableRunnable(clickedView), 500L);
    }

    public VipCloseClickListener(ImageView clickedView, ImageView closeView, VipChargeModal modal) {
        this.clickedView = clickedView;
        this.closeView = closeView;
        this.modal = modal;
    }
}
