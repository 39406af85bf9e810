/*
 * Click handler for the feedback modal's stay_button: it disables the clicked view, launches
 * SubmitContinuation on the main dispatcher, and re-enables clicks after 500 ms with
 * SubmitResetRunnable.
 */
package app.call.ui2;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class SubmitClickListener implements View.OnClickListener {
    public final View stayButton;
    public final CallFeedbackModal modal;
    public final View view;

    public SubmitClickListener(MaterialButton materialButton, MaterialButton materialButton2, CallFeedbackModal callFeedbackModal) {
        this.view = materialButton;
        this.stayButton = materialButton2;
        this.modal = callFeedbackModal;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        // Blocking clicks briefly keeps a double tap from publishing twice.
        view2.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitContinuation(this.stayButton, null, this.modal));
        view2.postDelayed(new SubmitResetRunnable(view2), 500L);
    }
}
