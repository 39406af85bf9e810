/*
 * Coroutine body that cancels the current call through CallService.cancelCall; it does not
 * suspend, so the cancel happens as soon as the launch runs.
 */
package app.call.ui2;

import android.view.View;

import app.call.CallService;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.session.call.TTCallUI$showConnectingState$1$invoke$$inlined$OnClick$default$1$1", f = "TTCallUI.kt", l = {}, m = "invokeSuspend")
public final class TtCallEndContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;

    public TtCallEndContinuation(View view, Continuation continuation) {
        super(2, continuation);
        this.view = view;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TtCallEndContinuation(this.view, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TtCallEndContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // throwOnFailure above means cancelCall runs only when the start value is not a failure.
        CallService.cancelCall();
        return Unit.INSTANCE;
    }
}
