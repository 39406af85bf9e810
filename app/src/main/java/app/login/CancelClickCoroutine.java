/*
 * Runs when the cancel control of SelectWomanSexAlertDialog is clicked, and dismisses that dialog
 * with Boolean.FALSE as its result. The coroutine runtime calls invoke, which uses create to build
 * a fresh instance and then runs its body once.
 */
package app.login;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "cn.jalvatra.android.features.login.SelectWomanSexAlertDialog$onViewCreated$$inlined$OnClick$default$2$1", f = "SelectWomanSexAlertDialog.kt", l = {}, m = "invokeSuspend")
public final class CancelClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SelectWomanSexAlertDialog dialog;
    public final View view;

    public CancelClickCoroutine(View view, Continuation continuation, SelectWomanSexAlertDialog dialog) {
        super(2, continuation);
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value resumed with is a failure. The body has no suspension points, so
        // it finishes in one pass.
        ResultKt.throwOnFailure(obj);
        // FALSE marks cancel, apart from confirm (TRUE) and close (null).
        this.dialog.dismissWithResult(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object obj) {
        // The scope argument is cast but not kept; only the completion continuation reaches the
        // new instance.
        return ((CancelClickCoroutine) (Continuation) create((CoroutineScope) p1, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies view and dialog into the new instance, so each launch carries the same targets.
        return (Continuation<Unit>) (Continuation) new CancelClickCoroutine(this.view, completion, this.dialog);
    }
}
