/*
 * Coroutine body that moves the single selection among reason chips: it unselects the previous
 * chip, selects the tapped one and records it in the modal's selectedReasonView, where
 * SendContinuation reads it. It never suspends.
 */
package app.call.ui2;

import android.view.View;
import android.widget.TextView;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.session.call.CallFeedbackModal$initReasonFollow$lambda$4$lambda$3$$inlined$OnClick$default$1$1", f = "CallFeedbackModal.kt", l = {}, m = "invokeSuspend")
public final class ReasonSelectContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallFeedbackModal modal;
    public final View view;

    public ReasonSelectContinuation(View view, Continuation continuation, CallFeedbackModal callFeedbackModal) {
        super(2, continuation);
        this.view = view;
        this.modal = callFeedbackModal;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance carrying the same view and modal; invoke then chains
        // create and invokeSuspend.
        return (Continuation<Unit>) (Continuation) new ReasonSelectContinuation(this.view, continuation, this.modal);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReasonSelectContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in; a normal start passes Unit.
        ResultKt.throwOnFailure(obj);
        // The view must be a TextView; the modal passes its chip TextViews.
        TextView view = (TextView) this.view;
        CallFeedbackModal callFeedbackModal = this.modal;
        TextView view2 = callFeedbackModal.selectedReasonView;
        if (view2 != null) {
            // The old chip is cleared first, so tapping the chip already chosen sets it false and
            // then true, and it stays selected.
            view2.setSelected(false);
        }
        view.setSelected(true);
        callFeedbackModal.selectedReasonView = view;
        return Unit.INSTANCE;
    }
}
