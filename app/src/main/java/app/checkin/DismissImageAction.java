/*
 * Coroutine body launched by the close icon's click listener in CheckInSuccessDialog; it dismisses
 * the dialog in one step without suspending. create() clones the captured view and dialog into a
 * new instance tied to the supplied completion, and invoke() runs that clone immediately with
 * Unit.
 */
package app.checkin;

import kotlin.jvm.functions.Function2;

import android.view.View;
import android.widget.ImageView;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.launcher.check.CheckInSuccessDialog$onViewCreated$$inlined$OnClick$default$3$1", f = "CheckInSuccessDialog.kt", l = {}, m = "invokeSuspend")
public final class DismissImageAction extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object o, Object o1) {
        // Each launch runs a new instance, so no continuation state is shared between clicks.
        return ((DismissImageAction) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    public final View target;
    public final CheckInSuccessDialog dialog;

    public DismissImageAction(View view, Continuation cont, CheckInSuccessDialog dlg) {
        super(2, cont);
        this.target = view;
        this.dialog = dlg;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, so dismiss() never runs after a failure.
        ResultKt.throwOnFailure(obj);
        // Safe as a cast only because the dialog passes the ImageView it attached this listener
        // to.
        ImageView it = (ImageView) this.target;
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        DismissImageAction dismissImageAction = new DismissImageAction(this.target, completion, this.dialog);
        return (Continuation<Unit>) (Continuation) dismissImageAction;
    }
}
