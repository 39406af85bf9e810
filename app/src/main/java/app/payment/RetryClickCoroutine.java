/*
 * Coroutine body launched by RetryClickListener that reports the retry choice to the owning
 * PayFinishConfirm. create builds a fresh instance with the same view and owner, bound to the
 * given continuation. invoke runs that copy from the start, and invokeSuspend publishes RETRY and
 * finishes without suspending.
 */
package app.payment;

import android.view.View;

import kotlin.jvm.functions.Function2;
import app.webpage.WebPage;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "com.example.android.pay.PayFinishConfirm$onViewCreated$$inlined$OnClick$default$3$1", f = "PayFinishConfirm.kt", l = {}, m = "invokeSuspend")
public final class RetryClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PayFinishConfirm owner;
    public final View view;

    public RetryClickCoroutine(View view, Continuation continuation, PayFinishConfirm payFinishConfirm) {
        super(2, continuation);
        this.view = view;
        this.owner = payFinishConfirm;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RetryClickCoroutine(this.view, continuation, this.owner);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RetryClickCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value it resumed with is a failure result, so publishResult is skipped
        // on a failed start.
        ResultKt.throwOnFailure(obj);
        int flags = PayFinishConfirm.DEFAULT_FLAGS;
        // Hands RETRY to publishResult on the dialog that was captured when the listener was
        // built.
        this.owner.publishResult(WebPage.PayConfirmAction.RETRY);
        return Unit.INSTANCE;
    }
}
