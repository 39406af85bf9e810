/*
 * Click handler for a reason chip: it disables the clicked view, launches ReasonSelectContinuation
 * on the main dispatcher to move the selection to the chip, and posts ReasonResetRunnable to make
 * the view clickable again after 500 ms.
 */
package app.call.ui2;

import android.view.View;
import android.widget.TextView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ReasonClickListener implements View.OnClickListener {
    public final View clickedView;
    public final CallFeedbackModal modal;
    public final View view;

    public ReasonClickListener(TextView textView, TextView textView2, CallFeedbackModal callFeedbackModal) {
        this.clickedView = textView;
        this.view = textView2;
        this.modal = callFeedbackModal;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.clickedView;
        // Turning clicks off for half a second drops rapid repeat taps.
        view2.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReasonSelectContinuation(this.view, null, this.modal));
        view2.postDelayed(new ReasonResetRunnable(view2), 500L);
    }
}
