/*
 * Click handler for the feedback modal's submit_button: it disables the clicked view, launches
 * SendContinuation on the main dispatcher, and posts SendResetRunnable to allow clicks again after
 * 500 ms.
 */
package app.call.ui2;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class SendClickListener implements View.OnClickListener {
    public final View submitButton;
    public final CallFeedbackModal modal;
    public final View view;

    public SendClickListener(MaterialButton materialButton, MaterialButton materialButton2, CallFeedbackModal callFeedbackModal) {
        this.view = materialButton;
        this.submitButton = materialButton2;
        this.modal = callFeedbackModal;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        // The half-second block drops double taps that would launch the send twice.
        view2.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendContinuation(this.submitButton, null, this.modal));
        view2.postDelayed(new SendResetRunnable(view2), 500L);
    }
}
