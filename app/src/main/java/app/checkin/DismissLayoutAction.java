/*
 * Coroutine body launched by the LinearLayout's click listener in CheckInSuccessDialog; a single
 * invokeSuspend call dismisses the dialog and returns Unit. create() builds a new instance holding
 * the same view and dialog plus the given completion, and invoke() runs that new instance straight
 * away.
 */
package app.checkin;

import kotlin.jvm.functions.Function2;

import android.view.View;
import android.widget.LinearLayout;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.launcher.check.CheckInSuccessDialog$onViewCreated$$inlined$OnClick$default$1$1", f = "CheckInSuccessDialog.kt", l = {}, m = "invokeSuspend")
public final class DismissLayoutAction extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object o, Object o1) {
        // Builds a new instance per call, so the continuation of one launch is never reused by
        // another.
        return ((DismissLayoutAction) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    public final View target;
    public final CheckInSuccessDialog dialog;

    public DismissLayoutAction(View view, Continuation cont, CheckInSuccessDialog dlg) {
        super(2, cont);
        this.target = view;
        this.dialog = dlg;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws the failure carried by a failed resume before any dismissal happens.
        ResultKt.throwOnFailure(obj);
        // The cast succeeds because the dialog hands over the same LinearLayout the listener was
        // registered on.
        LinearLayout it = (LinearLayout) this.target;
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        DismissLayoutAction dismissLayoutAction = new DismissLayoutAction(this.target, completion, this.dialog);
        return (Continuation<Unit>) (Continuation) dismissLayoutAction;
    }
}
