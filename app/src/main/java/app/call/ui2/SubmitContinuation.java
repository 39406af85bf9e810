/*
 * Coroutine body behind the stay_button: it calls the modal's publishResult with null and does not
 * suspend.
 */
package app.call.ui2;

import android.view.View;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.session.call.CallFeedbackModal$initView$$inlined$OnClick$default$1$1", f = "CallFeedbackModal.kt", l = {}, m = "invokeSuspend")
public final class SubmitContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallFeedbackModal modal;
    public final View view;

    public SubmitContinuation(View view, Continuation continuation, CallFeedbackModal callFeedbackModal) {
        super(2, continuation);
        this.view = view;
        this.modal = callFeedbackModal;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SubmitContinuation(this.view, continuation, this.modal);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubmitContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // No reason is read on this path, so a selected chip has no effect here.
        this.modal.publishResult(null);
        return Unit.INSTANCE;
    }
}
