/*
 * Coroutine body launched by the completion button's click listener in CheckInSuccessDialog.
 * Running it dismisses the dialog once, with no suspension point. create() copies the target view
 * and dialog into a new instance bound to the given completion, and invoke() runs that copy at
 * once with Unit.
 */
package app.checkin;

import kotlin.jvm.functions.Function2;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.launcher.check.CheckInSuccessDialog$onViewCreated$$inlined$OnClick$default$2$1", f = "CheckInSuccessDialog.kt", l = {}, m = "invokeSuspend")
public final class DismissButtonAction extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object o, Object o1) {
        // Runs a fresh copy rather than this instance, so each launch gets its own continuation.
        return ((DismissButtonAction) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    public final View target;
    public final CheckInSuccessDialog dialog;

    public DismissButtonAction(View view, Continuation cont, CheckInSuccessDialog dlg) {
        super(2, cont);
        this.target = view;
        this.dialog = dlg;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before the dialog is touched.
        ResultKt.throwOnFailure(obj);
        // The cast holds because the dialog passes the MaterialButton that the listener was set
        // on.
        MaterialButton it = (MaterialButton) this.target;
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        DismissButtonAction dismissButtonAction = new DismissButtonAction(this.target, completion, this.dialog);
        return (Continuation<Unit>) (Continuation) dismissButtonAction;
    }
}
