/*
 * Coroutine body that a confirm click launches: it hands the dialog's current confirmResult value
 * to publishResult and finishes in one step, without suspending. The launch machinery calls create
 * and then invokeSuspend, and each instance carries only the view and the dialog.
 */
package app.dialog;

import android.view.View;
import android.widget.Button;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "cn.jalvatra.android.widget.dialog.Confirm$initConfirm$$inlined$OnClick$default$1$1", f = "Confirm.kt", l = {}, m = "invokeSuspend")
public final class ConfirmClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ConfirmDialog dialog;
    public final View view;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failed Result; a normal start passes Unit, so
        // execution goes on.
        ResultKt.throwOnFailure(obj);
        // the clicked view is expected to be a Button
        Button button = (Button) this.view;
        ConfirmDialog confirmDialog = this.dialog;
        // confirmResult is read at click time, so whatever value it holds then is what the caller
        // receives.
        confirmDialog.publishResult(confirmDialog.confirmResult.getValue());

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance bound to the given continuation and runs it at once with Unit as
        // the start value.
        return ((ConfirmClickCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ConfirmClickCoroutine(View view, Continuation continuation, ConfirmDialog dialog) {
        super(2, continuation);
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ConfirmClickCoroutine(this.view, continuation, this.dialog);
    }
}
