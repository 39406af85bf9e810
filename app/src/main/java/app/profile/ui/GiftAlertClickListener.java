/*
 * Click listener that launches GiftAlertClickAction on a main-thread scope and blocks repeat taps
 * for half a second.
 */
package app.profile.ui;

import android.view.View;
import android.widget.TextView;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GiftAlertClickListener implements View.OnClickListener {
    public final View clickableView;
    public final View targetView;
    public final UserPageFragment page;

    public GiftAlertClickListener(TextView tv, TextView v, UserPageFragment target) {
        this.clickableView = tv;
        this.targetView = v;
        this.page = target;
    }

    @Override
    public final void onClick(View v) {
        // Disabling the view first means taps during the next 500 ms are ignored. For example, two
        // taps 200 ms apart push the route only once.
        clickableView.setClickable(false);
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GiftAlertClickAction(targetView, null, page));
        // The re-enable is posted on the view itself, so it runs on the UI thread after the delay.
        clickableView.postDelayed(() -> clickableView.setClickable(true), 500L);
    }
}
