/*
 * A coroutine body for the cancel button that completes the mobile-fee dialog with Boolean.FALSE
 * and returns without ever suspending. The click listener constructs a template with a null
 * continuation. The coroutine machinery then calls create to get a fresh instance bound to a real
 * continuation, and runs invokeSuspend on that instance.
 */
package app.recharge;

import kotlin.jvm.functions.Function2;

import android.view.View;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;

import util.CoroutineUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "cn.jalvatra.android.pay.phone.MobileFeeModal$onViewCreated$$inlined$OnClick$default$1$1", f = "MobileFeeModal.kt", l = {}, m = "invokeSuspend")
public final class CancelClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final View        view;
    public final MobileFeeDialog dialog;

    @Override
    public final Object invokeSuspend(Object obj) {

        // If the coroutine was resumed with a failure result, it is rethrown here before the
        // dialog is touched.
        CoroutineUtils.throwOnFailure(obj);
        final MaterialButton button = (MaterialButton) this.view;
        Boolean result;
        result = Boolean.FALSE;
        int defaultValue = MobileFeeDialog.DEFAULT_VALUE;
        // FALSE marks the cancel outcome; the confirm counterpart sends TRUE through the same
        // method.
        this.dialog.publishResult(result);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a new instance tied to the given continuation and runs its body at once with
        // Unit, which passes the failure check.
        return ((CancelClickCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public CancelClickCoroutine(View view, Continuation continuation, MobileFeeDialog dialog) {
        // Arity 2 covers the scope argument plus the continuation.
        super(2, continuation);
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored; only the captured view and dialog carry over to the new
        // instance.
        return (Continuation) new CancelClickCoroutine(this.view, continuation, this.dialog);
    }
}
